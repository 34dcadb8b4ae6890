/*
 * Menu for the writing screen. It adds no slots of its own; a Forge player-tick hook checks
 * whether it is open and, if so, hands the player and the static WritingLetterScreen.guistate to
 * WritingLetterWhenOpenedProcedure.
 */
package fr.renlevik.mailboxes.world.inventory;

import fr.renlevik.mailboxes.client.gui.WritingLetterScreen;
import fr.renlevik.mailboxes.init.MailboxesModMenus;
import fr.renlevik.mailboxes.procedures.WritingLetterWhenOpenedProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The writing screen's menu: no slots, the text lives in the screen's fields.
 */
@Mod.EventBusSubscriber
public class WritingLetterMenu extends MailboxesMenu {
	public WritingLetterMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(MailboxesModMenus.WRITING_LETTER, id, inv, extraData);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase passes, so the procedure runs once per player tick instead of twice.
		if (event.phase == TickEvent.Phase.END && event.player.f_36096_ instanceof WritingLetterMenu)
			WritingLetterWhenOpenedProcedure.execute(event.player, WritingLetterScreen.guistate);
	}
}
