/*
 * Returns tmptextrequired with every "[" and "]" removed, so "[a]b]" becomes "ab". A null entity
 * gives "", and a missing capability falls back to fresh PlayerVariables.
 */
package fr.renlevik.mailboxes.procedures;

import fr.renlevik.mailboxes.network.MailboxesModVariables;

import net.minecraft.world.entity.Entity;

public class RemoveBracketsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ((entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).tmptextrequired).replace("[", "")
				.replace("]", "");
	}
}
