/*
 * Server step behind the attachments screen's Ok button, run from AddItemsButtonMessage.
 */
package fr.renlevik.mailboxes.procedures;

import fr.renlevik.mailboxes.init.MailboxesModMenus;
import fr.renlevik.mailboxes.network.MailboxesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class AddItemsOnOkButtonClickedProcedure {
	/**
	 * Marks that the writing screen is reached from Ok, then opens it again for the held letter.
	 */
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// The flag is set and sent to the client before the writing menu is opened below.
			capability.redirectedfromok = true;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof ServerPlayer _ent)
			MailboxesModMenus.open(_ent, MailboxesModMenus.WRITING_LETTER, "Letter", buf -> buf.m_130064_(new BlockPos(x, y, z)));
	}
}
