/*
 * Draws a fixed 176 by 166 panel for a container tied to a block position, with a single Ok
 * button. The constructor copies the world, position and player from the AddItemsGui container.
 * init turns key repeat on and adds the button, and closing the screen turns key repeat off again.
 * Pressing Ok sends a message with button id 0 and the position to the server, and also runs
 * AddItemsGui.handleButtonAction locally with the same values. Escape is caught before any other
 * key handling and closes the screen.
 */
package fr.renlevik.mailboxes.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import fr.renlevik.mailboxes.MailboxesMod;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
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
public class AddItemsGuiWindow extends ContainerScreen<AddItemsGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position copied from the container; it is used only to address the button message and
	 * the local handler call.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = AddItemsGui.guistate;

	public AddItemsGuiWindow(AddItemsGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size in pixels. The background blit uses these values both as the drawn size and
		// as the texture size, so they must match the texture.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("mailboxes:textures/add_items.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel with integer division: on a 400 by 300 screen, k = (400 - 176) / 2 =
		// 112 and l = (300 - 166) / 2 = 67.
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
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		this.field_230712_o_.func_238421_b_(ms, "Add Items to Letter ...", 29, 5, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns off the key repeat that init turned on, so it does not stay on after the screen
		// closes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Placed relative to the panel's top-left corner. The server message and the local call
		// carry the same id and position, so both sides handle the same press.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 59, 35, 20, new StringTextComponent("Ok"), e -> {
			MailboxesMod.PACKET_HANDLER.sendToServer(new AddItemsGui.ButtonPressedMessage(0, x, y, z));
			AddItemsGui.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
