/*
 * Save-and-close step for the writing screen, run on the server from WritingLetterButtonMessage
 * for button id 0.
 */
package fr.renlevik.mailboxes.procedures;

import java.util.HashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class WritingLetterOnCloseButtonClickedProcedure {
	/**
	 * [X] = Save: the fields go into the held letter, then the screen closes. Escape closes without
	 * this.
	 */
	public static void execute(double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// Saving comes first, so the fields are in the letter before the menu closes.
		WritingLetterWhenClosedProcedure.execute(entity, guistate);
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
