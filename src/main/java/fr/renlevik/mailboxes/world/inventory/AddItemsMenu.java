/*
 * Menu over the attachment slots of the letter held in the hand named by the extra data.
 */
package fr.renlevik.mailboxes.world.inventory;

import fr.renlevik.mailboxes.init.MailboxesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slots 8 and 9 of the held letter's own handler (its attachments), then the player's inventory.
 */
public class AddItemsMenu extends MailboxesMenu {
	public AddItemsMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(MailboxesModMenus.ADD_ITEMS, id, inv, extraData);
		// The hand byte follows whatever the parent constructor reads. handData writes the
		// position and then this byte, so the two orders must match.
		InteractionHand hand = extraData.readByte() == 0 ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
		// If the held stack offers no item handler, a new ten-slot handler stands in. Items put
		// there are kept on no letter.
		IItemHandler internal = this.entity.m_21120_(hand).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(new ItemStackHandler(10));
		// Stored under their handler indexes 8 and 9. x 61 and 97 at y 35 place the two slots side
		// by side.
		this.customSlots.put(8, this.m_38897_(new SlotItemHandler(internal, 8, 61, 35)));
		this.customSlots.put(9, this.m_38897_(new SlotItemHandler(internal, 9, 97, 35)));
		this.addPlayerSlots(inv, 8, 84);
	}
}
