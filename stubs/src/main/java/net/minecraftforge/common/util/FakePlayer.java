// Stand-in for Forge 37 (Minecraft 1.17.1): only the members the mailboxes mod and its host call.
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
	/**
	 * Takes a bare name, not Forge's GameProfile, and overrides none of ServerPlayer's behaviour.
	 */
	public FakePlayer(ServerLevel level, String name) {
		super(level, name, 0);
	}
}
