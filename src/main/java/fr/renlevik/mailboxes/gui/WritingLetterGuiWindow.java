/*
 * Shows a 244 by 205 letter-writing panel for a container tied to a block position, with eight
 * text fields (a title and seven lines) and X and Finish buttons. init builds every field, stores
 * it in the map shared with WritingLetterGui, adds it to the screen's child list and turns key
 * repeat on; closing the screen turns key repeat off. Rendering, ticking and key handling each go
 * through the eight fields by hand, because the fields are not in the button list that the base
 * screen draws. A button press sends a message with its id and the position to the server and also
 * runs WritingLetterGui.handleButtonAction locally.
 */
package fr.renlevik.mailboxes.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import fr.renlevik.mailboxes.MailboxesMod;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WritingLetterGuiWindow extends ContainerScreen<WritingLetterGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position copied from the container; it addresses both button messages and the local
	 * handler calls.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Same map object as WritingLetterGui.guistate, so entries put here are visible through that
	 * class.
	 */
	private static final HashMap guistate = WritingLetterGui.guistate;
	/**
	 * These fields are created in init and stay null until then. Render, tick and key handling all
	 * dereference them, so they rely on init having run first.
	 */
	TextFieldWidget Title;
	TextFieldWidget Line1;
	TextFieldWidget Line2;
	TextFieldWidget Line3;
	TextFieldWidget Line4;
	TextFieldWidget Line5;
	TextFieldWidget Line6;
	TextFieldWidget Line7;

	public WritingLetterGuiWindow(WritingLetterGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size in pixels. The blit uses it both as the drawn size and as the texture size,
		// so it must match the texture.
		this.field_146999_f = 244;
		this.field_147000_g = 205;
	}

	private static final ResourceLocation texture = new ResourceLocation("mailboxes:textures/writing_letter.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
		// The fields are drawn after the base screen and the tooltip, so they sit on top of the
		// panel background.
		Title.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		Line1.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		Line2.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		Line3.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		Line4.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		Line5.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		Line6.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		Line7.func_230430_a_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// On a 480 by 270 screen, k = (480 - 244) / 2 = 118 and l = (270 - 205) / 2 = 32, because
		// integer division drops the half pixel.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the Escape key: close the screen
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		// Send the key to whichever text field has focus
		if (Title.func_230999_j_())
			return Title.func_231046_a_(key, b, c);
		// Checks run in order Title, Line1 to Line7. The first focused field takes the key, and
		// its result is returned as is, even when it is false.
		if (Line1.func_230999_j_())
			return Line1.func_231046_a_(key, b, c);
		if (Line2.func_230999_j_())
			return Line2.func_231046_a_(key, b, c);
		if (Line3.func_230999_j_())
			return Line3.func_231046_a_(key, b, c);
		if (Line4.func_230999_j_())
			return Line4.func_231046_a_(key, b, c);
		if (Line5.func_230999_j_())
			return Line5.func_231046_a_(key, b, c);
		if (Line6.func_230999_j_())
			return Line6.func_231046_a_(key, b, c);
		if (Line7.func_230999_j_())
			return Line7.func_231046_a_(key, b, c);
		// Reached only when no field has focus, so while any field is focused no key other than
		// Escape gets the base screen's handling.
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
		// The base tick does not reach the fields, so each field gets its own tick call here.
		Title.func_146178_a();
		Line1.func_146178_a();
		Line2.func_146178_a();
		Line3.func_146178_a();
		Line4.func_146178_a();
		Line5.func_146178_a();
		Line6.func_146178_a();
		Line7.func_146178_a();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Positions are offsets from the panel's top-left corner.
		this.field_230712_o_.func_238421_b_(ms, "Title :", 67, 16, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "WARNING: Escape = Reset !", 103, 180, -65536);
		this.field_230712_o_.func_238421_b_(ms, "[X] = Save", 4, 5, -13369549);
		this.field_230712_o_.func_238421_b_(ms, "/helpmailboxes for help", 103, 187, -10027009);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Key repeat lets a held key type or delete repeatedly in the fields; closing the screen
		// turns it off again.
		minecraft.field_195559_v.func_197967_a(true);
		// Each field shows its name as a hint while it is empty
		this.Title = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 112, this.field_147009_r + 12, 66, 20, new StringTextComponent("Title")) {
			{
				// Instance initializer that sets the hint at construction, while the field is
				// still empty.
				func_195612_c("Title");
			}

			// After text is written, the hint is shown only if the field is still empty and
			// cleared otherwise, so it never sits over typed text.
			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Title");
				else
					this.func_195612_c(null);
			}

			// Repeats the same emptiness check after every cursor move, not only after written
			// text.
			@Override
			public void func_146190_e(int pos) {
				super.func_146190_e(pos);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Title");
				else
					this.func_195612_c(null);
			}
		};
		// Stored under text:Title in the shared static map. Each run of init replaces the entry
		// with the newly built widget.
		guistate.put("text:Title", this.Title);
		// All eight fields get the same 32767 limit.
		this.Title.func_146203_f(32767);
		// Joining the child list routes mouse clicks and focus to the field. The field is not in
		// the button list, which is why render draws it by hand.
		this.field_230705_e_.add(this.Title);
		this.Line1 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 4, this.field_147009_r + 33, 234, 20, new StringTextComponent("Line 1")) {
			{
				func_195612_c("Line 1");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 1");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int pos) {
				super.func_146190_e(pos);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 1");
				else
					this.func_195612_c(null);
			}
		};
		// Each line field follows the title's pattern, with its own hint and a text:LineN key in
		// the shared map.
		guistate.put("text:Line1", this.Line1);
		this.Line1.func_146203_f(32767);
		this.field_230705_e_.add(this.Line1);
		this.Line2 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 4, this.field_147009_r + 54, 234, 20, new StringTextComponent("Line 2")) {
			{
				func_195612_c("Line 2");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 2");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int pos) {
				super.func_146190_e(pos);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 2");
				else
					this.func_195612_c(null);
			}
		};
		guistate.put("text:Line2", this.Line2);
		this.Line2.func_146203_f(32767);
		this.field_230705_e_.add(this.Line2);
		this.Line3 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 4, this.field_147009_r + 75, 234, 20, new StringTextComponent("Line 3")) {
			{
				func_195612_c("Line 3");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 3");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int pos) {
				super.func_146190_e(pos);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 3");
				else
					this.func_195612_c(null);
			}
		};
		guistate.put("text:Line3", this.Line3);
		this.Line3.func_146203_f(32767);
		this.field_230705_e_.add(this.Line3);
		this.Line4 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 4, this.field_147009_r + 96, 234, 20, new StringTextComponent("Line 4")) {
			{
				func_195612_c("Line 4");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 4");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int pos) {
				super.func_146190_e(pos);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 4");
				else
					this.func_195612_c(null);
			}
		};
		guistate.put("text:Line4", this.Line4);
		this.Line4.func_146203_f(32767);
		this.field_230705_e_.add(this.Line4);
		this.Line5 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 4, this.field_147009_r + 117, 234, 20, new StringTextComponent("Line 5")) {
			{
				func_195612_c("Line 5");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 5");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int pos) {
				super.func_146190_e(pos);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 5");
				else
					this.func_195612_c(null);
			}
		};
		guistate.put("text:Line5", this.Line5);
		this.Line5.func_146203_f(32767);
		this.field_230705_e_.add(this.Line5);
		this.Line6 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 4, this.field_147009_r + 138, 234, 20, new StringTextComponent("Line 6")) {
			{
				func_195612_c("Line 6");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 6");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int pos) {
				super.func_146190_e(pos);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 6");
				else
					this.func_195612_c(null);
			}
		};
		guistate.put("text:Line6", this.Line6);
		this.Line6.func_146203_f(32767);
		this.field_230705_e_.add(this.Line6);
		this.Line7 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 4, this.field_147009_r + 159, 234, 20, new StringTextComponent("Line 7")) {
			{
				func_195612_c("Line 7");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 7");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int pos) {
				super.func_146190_e(pos);
				if (this.func_146179_b().isEmpty())
					this.func_195612_c("Line 7");
				else
					this.func_195612_c(null);
			}
		};
		guistate.put("text:Line7", this.Line7);
		this.Line7.func_146203_f(32767);
		this.field_230705_e_.add(this.Line7);
		// Button id 0, the X that the foreground label describes as saving. It sends the id and
		// the position to the server and calls the local handler with the same values.
		this.func_230480_a_(new Button(this.field_147003_i + 211, this.field_147009_r + 5, 18, 20, new StringTextComponent("X"), e -> {
			MailboxesMod.PACKET_HANDLER.sendToServer(new WritingLetterGui.ButtonPressedMessage(0, x, y, z));
			WritingLetterGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Button id 1, placed beside the bottom labels and otherwise handled exactly like X.
		this.func_230480_a_(new Button(this.field_147003_i + 40, this.field_147009_r + 180, 55, 20, new StringTextComponent("Finish"), e -> {
			MailboxesMod.PACKET_HANDLER.sendToServer(new WritingLetterGui.ButtonPressedMessage(1, x, y, z));
			WritingLetterGui.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
