// Stand-in for Forge 37 (Minecraft 1.17.1): only the members the mailboxes mod and its host call.
package net.minecraftforge.fmllegacy.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		openGui(player, provider, buf -> buf.m_130064_(pos));
	}

	/**
	 * The server's menu comes from the provider and becomes the player's open menu; the client that plays the
	 * player builds its own from the menu type and the extra data, and opens the screen bound to that type.
	 */
	public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
		if (player.f_19853_.m_5776_())
			return;
		player.doCloseContainer();
		int id = ++player.containerCounter;
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		// No PlayerContainerEvent.Open is posted here, unlike Forge's openGui.
		player.f_36096_ = menu;
		LocalPlayer client = player.client();
		if (client == null)
			return;
		client.syncInventory();
		// The extra data's size is not checked here, unlike Forge, which refuses an empty or
		// oversized buffer.
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		AbstractContainerMenu clientMenu = menu.m_6772_().create(id, client.m_150109_(), extraData);
		Screen screen = MenuScreens.create(clientMenu, client.m_150109_(), provider.m_5446_());
		if (screen == null)
			return;
		menu.clientMenu = clientMenu;
		client.f_36096_ = clientMenu;
		Minecraft.m_91087_().m_91152_(screen);
		menu.m_38946_();
	}
}
