/*
 * A container screen for an AddItemsMenu. At construction it copies the menu's world, block
 * coordinates and player, and it draws a 176 by 166 texture with a one-line label and a single
 * "Ok" button. Pressing the button sends AddItemsButtonMessage with id 0 and the stored
 * coordinates to the server. It also runs AddItemsButtonMessage.handleButtonAction on this client
 * with the same arguments. Key code 256 is caught before the base handler and passed to m_6915_ on
 * the client player.
 */
package fr.renlevik.mailboxes.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import fr.renlevik.mailboxes.MailboxesMod;
import fr.renlevik.mailboxes.network.AddItemsButtonMessage;
import fr.renlevik.mailboxes.world.inventory.AddItemsMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AddItemsScreen extends AbstractContainerScreen<AddItemsMenu> {
	/**
	 * Static, so all instances share one map; nothing in this class puts entries into it.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public AddItemsScreen(AddItemsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes are also passed to m_93133_ as both the drawn region and the texture size,
		// so the whole add_items.png is mapped onto whatever area they give.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("mailboxes:textures/add_items.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		m_93236_(poseStack, this.f_96547_, "Add Items to Letter ...", 29, 5, -12829636);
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
		// Returning true after m_6915_ keeps this key away from super.m_7933_.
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
		// Set to true here and set back to false in m_7379_.
		this.f_96541_.f_91068_.m_90926_(true);
		// The button is placed at offsets 6 and 59 from the same origin the texture is drawn at.
		// Its lambda uses the coordinates copied from the menu at construction, not values read at
		// click time.
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 59, 35, 20, new TextComponent("Ok"), e -> {
			MailboxesMod.PACKET_HANDLER.sendToServer(new AddItemsButtonMessage(0, x, y, z));
			AddItemsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
