/*
 * A 274 by 202 read-only container screen that shows a letter over the written_letter_reader
 * texture. m_7027_ draws the title and seven lines from the player's PLAYER_VARIABLES_CAPABILITY
 * fields currentopenedlettertitle and currentopenedletterline1 to currentopenedletterline7. The
 * screen never writes those fields; it shows whatever they hold each time the labels are drawn. It
 * has no buttons or text boxes, and key code 256 is the only key it handles itself.
 */
package fr.renlevik.mailboxes.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import fr.renlevik.mailboxes.network.MailboxesModVariables;
import fr.renlevik.mailboxes.world.inventory.WrittenLetterReaderMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WrittenLetterReaderScreen extends AbstractContainerScreen<WrittenLetterReaderMenu> {
	/**
	 * Static and shared by all instances; this screen never adds to it.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public WrittenLetterReaderScreen(WrittenLetterReaderMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 274;
		this.f_97727_ = 202;
	}

	private static final ResourceLocation texture = new ResourceLocation(
			"mailboxes:textures/written_letter_reader.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The capability is looked up again for every label. If the player lacks it, orElse
		// supplies a new PlayerVariables, and the text comes from that object. The "" +
		// concatenation turns a null field into the text "null".
		m_93236_(poseStack, this.f_96547_,
				"" + (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedlettertitle,
				100, 7, -1);
		// The seven lines all sit at x 10 and step 9 pixels down from y 25: 25, 34, 43, 52, 61,
		// 70, 79.
		m_93236_(poseStack, this.f_96547_, ""
				+ (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline1,
				10, 25, -1);
		m_93236_(poseStack, this.f_96547_, ""
				+ (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline2,
				10, 34, -1);
		m_93236_(poseStack, this.f_96547_, ""
				+ (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline3,
				10, 43, -1);
		m_93236_(poseStack, this.f_96547_, ""
				+ (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline4,
				10, 52, -1);
		m_93236_(poseStack, this.f_96547_, ""
				+ (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline5,
				10, 61, -1);
		m_93236_(poseStack, this.f_96547_, ""
				+ (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline6,
				10, 70, -1);
		m_93236_(poseStack, this.f_96547_, ""
				+ (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline7,
				10, 79, -1);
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
		// Key code 256 is handed to m_6915_ on the client player, and returning true keeps it from
		// super.m_7933_.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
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
	}
}
