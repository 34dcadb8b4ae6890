// Stand-in for Forge 37 (Minecraft 1.17.1): only the members the mailboxes mod and its host call.
package net.minecraftforge.common.capabilities;

/** A capability is known by identity; one per type. */
public class Capability<T> {
	private final String name;

	Capability(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
