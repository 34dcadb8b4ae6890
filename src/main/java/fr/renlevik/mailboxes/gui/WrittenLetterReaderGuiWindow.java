/*
 * Client-only screen that shows the letter a player has open. It draws a 274×202 textured panel
 * centred on the screen, then writes a title and seven body lines read from the player's
 * capability variables. The world, coordinates and player are copied from the container passed in.
 * Escape closes the screen through the player, and key repeat is turned on at setup and off again
 * on close.
 */
package fr.renlevik.mailboxes.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import fr.renlevik.mailboxes.MailboxesModVariables;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WrittenLetterReaderGuiWindow extends ContainerScreen<WrittenLetterReaderGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = WrittenLetterReaderGui.guistate;
	public WrittenLetterReaderGuiWindow(WrittenLetterReaderGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size matches the texture size given to the blit call, so the whole image is
		// drawn once and unscaled.
		this.field_146999_f = 274;
		this.field_147000_g = 202;
	}
	private static final ResourceLocation texture = new ResourceLocation("mailboxes:textures/written_letter_reader.png");
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the background is drawn first, then the container's own rendering, then
		// tooltips last so they sit on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Opaque white leaves the texture untinted, and blending lets its transparent pixels show
		// through until it is switched off after the draw.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel: on a 427×240 screen, k = (427 − 274) / 2 = 76 and l = (240 − 202) / 2
		// = 19.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Closes through the client player and returns true, so Escape never reaches the
			// superclass handler.
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Each string does its own capability lookup and falls back to a new default
		// PlayerVariables if the player lacks it. The title sits at x 100, and the seven lines sit
		// at x 10 from y 25 to 79 in 9-pixel steps, all in one colour.
		this.field_230712_o_.func_238421_b_(ms,
				"" + (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedlettertitle + "", 100, 7,
				-12829636);
		this.field_230712_o_.func_238421_b_(ms,
				"" + (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline1 + "", 10, 25,
				-12829636);
		this.field_230712_o_.func_238421_b_(ms,
				"" + (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline2 + "", 10, 34,
				-12829636);
		this.field_230712_o_.func_238421_b_(ms,
				"" + (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline3 + "", 10, 43,
				-12829636);
		this.field_230712_o_.func_238421_b_(ms,
				"" + (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline4 + "", 10, 52,
				-12829636);
		this.field_230712_o_.func_238421_b_(ms,
				"" + (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline5 + "", 10, 61,
				-12829636);
		this.field_230712_o_.func_238421_b_(ms,
				"" + (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline6 + "", 10, 70,
				-12829636);
		this.field_230712_o_.func_238421_b_(ms,
				"" + (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).currentopenedletterline7 + "", 10, 79,
				-12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true setting made at setup, so key repeat does not outlive this screen.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Runs after the superclass setup and is paired with the false call on close.
		minecraft.field_195559_v.func_197967_a(true);
	}
}
