/*
 * Resets the per-player opened counter to 0, syncs it and logs "closed!". A null entity does
 * nothing.
 */
package fr.renlevik.mailboxes.procedures;

import fr.renlevik.mailboxes.MailboxesMod;
import fr.renlevik.mailboxes.network.MailboxesModVariables;

import net.minecraft.world.entity.Entity;

public class WrittenLetterReaderWhenClosedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Without the capability, only the log line runs.
			capability.opened = (0);
			capability.syncPlayerVariables(entity);
		});
		MailboxesMod.LOGGER.info("closed!");
	}
}
