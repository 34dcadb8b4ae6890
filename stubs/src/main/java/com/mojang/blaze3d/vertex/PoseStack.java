// Stand-in for Minecraft 1.17.1 (SRG names): only the members the mailboxes mod and its host call.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Nothing is drawn: the strings drawn on it are recorded, in order. */
public class PoseStack {
	public final List<String> drawn = new ArrayList<>();
}
