// Stand-in for Minecraft 1.17.1 (SRG names): only the members the mailboxes mod and its host call.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final int permissionLevel;
	public int containerCounter;

	public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
		super(level, name);
		// The level is fixed here when the player is built, where Minecraft reads it from the
		// server's operator list.
		this.permissionLevel = permissionLevel;
	}

	/** The client that plays this player, if this machine runs it. */
	public LocalPlayer client() {
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		return player != null && player.serverPlayer == this ? player : null;
	}

	@Override
	public void m_6915_() {
		doCloseContainer();
		LocalPlayer client = client();
		if (client != null)
			client.clientSideCloseContainer();
	}

	public void doCloseContainer() {
		if (f_36096_ != f_36095_)
			f_36096_.m_6877_(this);
		f_36096_ = f_36095_;
	}
}
