// Stand-in for Minecraft 1.17.1 (SRG names): only the members the mailboxes mod and its host call.
package net.minecraft.world.level.material;

/**
 * Carries no properties here, unlike Minecraft's materials.
 */
public class Material {
	/** METAL */
	public static final Material f_76279_ = new Material();
}
