/*
 * Sends the letters help text to a player, one chat message per topic key.
 */
package fr.renlevik.mailboxes.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class HelpLettersCommandExecutedProcedure {
	/**
	 * Shows the player, from the server, one line each on writing, reading, adding items,
	 * /attachitem and /sendletter.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only a player on the server side of the level gets the text. Any other entity gets
		// nothing.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
			for (String topic : new String[] { "title", "write", "read", "additems", "attachitem", "sendletter" })
				_player.m_5661_(new TextComponent(new TranslatableComponent("command.helpmailboxes." + topic).getString()), (false));
		}
	}
}
