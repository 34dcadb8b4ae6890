/*
 * Menu over a letter box's nine slots, found through the block entity at the position from the
 * extra data.
 */
package fr.renlevik.mailboxes.world.inventory;

import fr.renlevik.mailboxes.init.MailboxesModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The letter box's nine slots, in a 3x3 grid, then the player's inventory.
 */
public class LetterBoxReaderMenu extends MailboxesMenu {
	public LetterBoxReaderMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(MailboxesModMenus.LETTER_BOX_READER, id, inv, extraData);
		// The client's level holds no box: its slots are filled from the server's menu.
		BlockEntity box = this.world.m_7702_(new BlockPos(x, y, z));
		// With no block entity or capability, a blank nine-slot handler keeps the slot layout the
		// same.
		IItemHandler internal = (box != null ? box.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null) : LazyOptional.<IItemHandler>empty()).orElse(new ItemStackHandler(9));
		// Slot si goes in column si % 3 and row si / 3, 18 pixels apart from (62, 17). For si 5: x
		// is 62 + 2*18 = 98 and y is 17 + 1*18 = 35.
		for (int si = 0; si < 9; ++si)
			this.customSlots.put(si, this.m_38897_(new SlotItemHandler(internal, si, 62 + si % 3 * 18, 17 + si / 3 * 18)));
		this.addPlayerSlots(inv, 8, 84);
	}
}
