// Stand-in for Minecraft 1.17.1 (SRG names): only the members the mailboxes mod and its host call.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block(null).setRegistryName("minecraft:air");
}
