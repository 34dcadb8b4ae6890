// Stand-in for Forge 37 (Minecraft 1.17.1): only the members the mailboxes mod and its host call.
package net.minecraftforge.common.capabilities;

/** A capability is known by identity; CapabilityManager makes one per type. */
public class Capability<T> {
	Capability() {
	}
}
