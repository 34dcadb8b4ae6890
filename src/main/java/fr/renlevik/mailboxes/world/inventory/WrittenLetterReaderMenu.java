/*
 * Menu of the letter reader. Each menu builds a fresh 10-slot ItemStackHandler and exposes two of
 * its slots, then adds the player's inventory at (57, 120). While the menu is open, a player-tick
 * hook runs WrittenLetterReaderWhenOpenedProcedure once per tick. On close, the base handling runs
 * first and then WrittenLetterReaderWhenClosedProcedure runs with the menu's player.
 */
package fr.renlevik.mailboxes.world.inventory;

import fr.renlevik.mailboxes.init.MailboxesModMenus;
import fr.renlevik.mailboxes.procedures.WrittenLetterReaderWhenClosedProcedure;
import fr.renlevik.mailboxes.procedures.WrittenLetterReaderWhenOpenedProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slots 8 and 9 of a handler of its own, which WrittenLetterReaderWhenOpenedProcedure keeps in step
 * with the held letter's attachments, then the player's inventory. Being copies, they are not
 * handed to the player on close.
 */
@Mod.EventBusSubscriber
public class WrittenLetterReaderMenu extends MailboxesMenu {
	public WrittenLetterReaderMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(MailboxesModMenus.WRITTEN_LETTER_READER, id, inv, extraData);
		// Ten slots so that indices 8 and 9 are in range; indices 0 to 7 get no slot here.
		ItemStackHandler internal = new ItemStackHandler(10);
		// These are added ahead of addPlayerSlots, so they become menu slots 0 and 1 (handler 8
		// and 9). Inventory index 27 is then menu slot 2 + 18 = 20, and hotbar slot 1 is menu slot
		// 30, as the tests use.
		this.customSlots.put(8, this.m_38897_(new SlotItemHandler(internal, 8, 119, 95)));
		this.customSlots.put(9, this.m_38897_(new SlotItemHandler(internal, 9, 137, 95)));
		this.addPlayerSlots(inv, 57, 120);
	}

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		WrittenLetterReaderWhenClosedProcedure.execute(entity);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.player.f_36096_ instanceof WrittenLetterReaderMenu)
			WrittenLetterReaderWhenOpenedProcedure.execute(event.player);
	}
}
