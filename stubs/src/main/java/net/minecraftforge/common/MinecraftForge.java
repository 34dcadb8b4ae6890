// Stand-in for Forge 37 (Minecraft 1.17.1): only the members the mailboxes mod and its host call.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
}
