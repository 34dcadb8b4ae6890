/*
 * A 244 by 205 container screen for composing a letter. It has eight EditBoxes (a title and seven
 * lines) plus an "X" button and a "Finish" button over a background texture. m_7856_ builds the
 * boxes, stores each in the static guistate map under "text:" plus its field name, and registers
 * it with m_7787_. The boxes are then drawn in m_6305_, ticked in m_181908_ and given keys in
 * m_7933_. The fields stay null until m_7856_ runs, so it must run before those methods. Each
 * button sends WritingLetterButtonMessage to the server and also calls handleButtonAction locally.
 */
package fr.renlevik.mailboxes.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import fr.renlevik.mailboxes.MailboxesMod;
import fr.renlevik.mailboxes.network.WritingLetterButtonMessage;
import fr.renlevik.mailboxes.world.inventory.WritingLetterMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WritingLetterScreen extends AbstractContainerScreen<WritingLetterMenu> {
	/**
	 * Public and static, so the boxes stored here stay reachable outside this screen, for example
	 * under "text:Title" and "text:Line1" through "text:Line7". Each run of m_7856_ overwrites the
	 * entries with the new boxes.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Package-private and null until m_7856_ assigns them.
	 */
	EditBox Title;
	EditBox Line1;
	EditBox Line2;
	EditBox Line3;
	EditBox Line4;
	EditBox Line5;
	EditBox Line6;
	EditBox Line7;

	public WritingLetterScreen(WritingLetterMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 244;
		this.f_97727_ = 205;
	}

	private static final ResourceLocation texture = new ResourceLocation("mailboxes:textures/writing_letter.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		// The boxes are drawn by hand after super.m_6305_ and m_7025_, so they land on top of
		// whatever those drew.
		Title.m_6305_(ms, mouseX, mouseY, partialTicks);
		Line1.m_6305_(ms, mouseX, mouseY, partialTicks);
		Line2.m_6305_(ms, mouseX, mouseY, partialTicks);
		Line3.m_6305_(ms, mouseX, mouseY, partialTicks);
		Line4.m_6305_(ms, mouseX, mouseY, partialTicks);
		Line5.m_6305_(ms, mouseX, mouseY, partialTicks);
		Line6.m_6305_(ms, mouseX, mouseY, partialTicks);
		Line7.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is taken before any box sees it. The warning drawn in m_7027_ tells the
		// player that this key resets the letter.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Only the first focused box in the order Title, Line1 to Line7 gets the key, and its
		// result is returned directly. If that box returns false, super.m_7933_ is not tried.
		if (Title.m_93696_())
			return Title.m_7933_(key, b, c);
		if (Line1.m_93696_())
			return Line1.m_7933_(key, b, c);
		if (Line2.m_93696_())
			return Line2.m_7933_(key, b, c);
		if (Line3.m_93696_())
			return Line3.m_7933_(key, b, c);
		if (Line4.m_93696_())
			return Line4.m_7933_(key, b, c);
		if (Line5.m_93696_())
			return Line5.m_7933_(key, b, c);
		if (Line6.m_93696_())
			return Line6.m_7933_(key, b, c);
		if (Line7.m_93696_())
			return Line7.m_7933_(key, b, c);
		// Reached only when none of the eight boxes reports focus.
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// All eight boxes are ticked whether or not they have focus.
		Title.m_94120_();
		Line1.m_94120_();
		Line2.m_94120_();
		Line3.m_94120_();
		Line4.m_94120_();
		Line5.m_94120_();
		Line6.m_94120_();
		Line7.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		m_93236_(poseStack, this.f_96547_, "Title :", 67, 16, -1);
		m_93236_(poseStack, this.f_96547_, "WARNING: Escape = Reset !", 103, 180, -65536);
		// "[X] = Save" refers to the button added in m_7856_ at offset 211, which sends id 0.
		m_93236_(poseStack, this.f_96547_, "[X] = Save", 4, 5, -13369549);
		m_93236_(poseStack, this.f_96547_, "/helpmailboxes for help", 103, 187, -10027009);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Set to true here and back to false in m_7379_.
		this.f_96541_.f_91068_.m_90926_(true);
		// The anonymous subclass shows "Title" as suggestion text only while the box is empty. The
		// initializer sets it for the empty start. Both overrides check the value again after
		// their super call: a call that leaves "A" clears the suggestion with null, and a later
		// call that leaves "" brings it back. Line1 to Line7 repeat this pattern with their own
		// labels.
		Title = new EditBox(this.f_96547_, this.f_97735_ + 112, this.f_97736_ + 12, 66, 20, new TextComponent("Title")) {
			{
				m_94167_("Title");
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_("Title");
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_("Title");
				else
					m_94167_(null);
			}
		};
		guistate.put("text:Title", Title);
		// Each box gets Short.MAX_VALUE, 32767, through m_94199_.
		Title.m_94199_(Short.MAX_VALUE);
		// Registration is separate from drawing, because m_6305_ calls each box's own m_6305_
		// directly.
		this.m_7787_(this.Title);
		// The line boxes are all 234 wide and step down 21 pixels each: 33, 54, 75, 96, 117, 138,
		// 159. Line7 therefore ends at 179, one pixel above the Finish button at 180.
		Line1 = new EditBox(this.f_96547_, this.f_97735_ + 4, this.f_97736_ + 33, 234, 20, new TextComponent("Line 1")) {
			{
				m_94167_("Line 1");
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_("Line 1");
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_("Line 1");
				else
					m_94167_(null);
			}
		};
		guistate.put("text:Line1", Line1);
		Line1.m_94199_(Short.MAX_VALUE);
		this.m_7787_(this.Line1);
		Line2 = new EditBox(this.f_96547_, this.f_97735_ + 4, this.f_97736_ + 54, 234, 20, new TextComponent("Line 2")) {
			{
				m_94167_("Line 2");
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_("Line 2");
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_("Line 2");
				else
					m_94167_(null);
			}
		};
		guistate.put("text:Line2", Line2);
		Line2.m_94199_(Short.MAX_VALUE);
		this.m_7787_(this.Line2);
		Line3 = new EditBox(this.f_96547_, this.f_97735_ + 4, this.f_97736_ + 75, 234, 20, new TextComponent("Line 3")) {
			{
				m_94167_("Line 3");
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_("Line 3");
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_("Line 3");
				else
					m_94167_(null);
			}
		};
		guistate.put("text:Line3", Line3);
		Line3.m_94199_(Short.MAX_VALUE);
		this.m_7787_(this.Line3);
		Line4 = new EditBox(this.f_96547_, this.f_97735_ + 4, this.f_97736_ + 96, 234, 20, new TextComponent("Line 4")) {
			{
				m_94167_("Line 4");
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_("Line 4");
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_("Line 4");
				else
					m_94167_(null);
			}
		};
		guistate.put("text:Line4", Line4);
		Line4.m_94199_(Short.MAX_VALUE);
		this.m_7787_(this.Line4);
		Line5 = new EditBox(this.f_96547_, this.f_97735_ + 4, this.f_97736_ + 117, 234, 20, new TextComponent("Line 5")) {
			{
				m_94167_("Line 5");
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_("Line 5");
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_("Line 5");
				else
					m_94167_(null);
			}
		};
		guistate.put("text:Line5", Line5);
		Line5.m_94199_(Short.MAX_VALUE);
		this.m_7787_(this.Line5);
		Line6 = new EditBox(this.f_96547_, this.f_97735_ + 4, this.f_97736_ + 138, 234, 20, new TextComponent("Line 6")) {
			{
				m_94167_("Line 6");
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_("Line 6");
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_("Line 6");
				else
					m_94167_(null);
			}
		};
		guistate.put("text:Line6", Line6);
		Line6.m_94199_(Short.MAX_VALUE);
		this.m_7787_(this.Line6);
		Line7 = new EditBox(this.f_96547_, this.f_97735_ + 4, this.f_97736_ + 159, 234, 20, new TextComponent("Line 7")) {
			{
				m_94167_("Line 7");
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_("Line 7");
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_("Line 7");
				else
					m_94167_(null);
			}
		};
		guistate.put("text:Line7", Line7);
		Line7.m_94199_(Short.MAX_VALUE);
		this.m_7787_(this.Line7);
		// Ids 0 and 1 are the only difference between the messages the two buttons send; both
		// carry the coordinates copied at construction.
		this.m_142416_(new Button(this.f_97735_ + 211, this.f_97736_ + 5, 18, 20, new TextComponent("X"), e -> {
			MailboxesMod.PACKET_HANDLER.sendToServer(new WritingLetterButtonMessage(0, x, y, z));
			WritingLetterButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		// Like X, Finish sends its message to the server and also calls handleButtonAction on this
		// client, so whatever that method does runs on both sides.
		this.m_142416_(
				new Button(this.f_97735_ + 40, this.f_97736_ + 180, 55, 20, new TextComponent("Finish"), e -> {
					MailboxesMod.PACKET_HANDLER.sendToServer(new WritingLetterButtonMessage(1, x, y, z));
					WritingLetterButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}));
	}
}
