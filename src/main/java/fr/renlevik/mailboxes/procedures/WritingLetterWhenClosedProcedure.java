/*
 * Copies the text of a letter screen's edit boxes onto item stacks inside the item that the entity
 * holds, then clears the player's "opened" variable. For each slot from 0 to 7, it first places a
 * new single-count Items.f_42516_ stack through the held item's item handler. It then reads that
 * slot back and passes a TextComponent to m_41714_ on the result. Slot 0 takes the "text:Title"
 * box and slots 1 to 7 take "text:Line1" to "text:Line7". Because each slot is written before it
 * is read, the text goes onto the stack that was just placed, not onto whatever the slot held
 * before.
 */
package fr.renlevik.mailboxes.procedures;

import fr.renlevik.mailboxes.network.MailboxesModVariables;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class WritingLetterWhenClosedProcedure {
	/**
	 * Null arguments make the method return before anything changes. The map is raw, and each
	 * value found under a "text:" key is cast to EditBox, so any other type stored under those
	 * keys throws ClassCastException partway through, leaving the earlier slots already filled.
	 */
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		{
			// The held stack is fetched again in every block instead of being cached. For an
			// entity that is not a LivingEntity, the ItemStack.f_41583_ constant is used. When the
			// stack exposes no item handler, ifPresent skips the write entirely.
			ItemStack _isc = ((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21205_() : ItemStack.f_41583_);
			// A separate stack is built for each slot, and m_41764_(1) is applied before it is
			// stored.
			final ItemStack _setstack = new ItemStack(Items.f_42516_);
			final int _sltid = 0;
			_setstack.m_41764_(1);
			// Only handlers that implement IItemHandlerModifiable accept the write. With a
			// read-only handler the slot keeps its earlier content, and the read-back below
			// applies the title to that content instead.
			_isc.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable) {
					((IItemHandlerModifiable) capability).setStackInSlot(_sltid, _setstack);
				}
			});
		}
		(new Object() {
			// The anonymous helper only reads a slot, and the same helper is repeated for each
			// slot index.
			public ItemStack getItemStack(int sltid, ItemStack _itemstack) {
				// An AtomicReference holds the result because the lambda cannot assign to a local
				// variable. If no handler is present, the ItemStack.f_41583_ constant is returned
				// unchanged.
				AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
				// If a key is missing from the map, an empty string is used, so the stack still
				// receives an empty TextComponent.
				_itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> retval.set(capability.getStackInSlot(sltid)));
				return retval.get();
			}
		}.getItemStack(0, ((entity instanceof LivingEntity _ent) ? _ent.m_21205_() : ItemStack.f_41583_)))
				.m_41714_(new TextComponent((guistate.containsKey("text:Title") ? ((EditBox) guistate.get("text:Title")).m_94155_() : "")));
		{
			// Slot 1 pairs with "text:Line1", and each later block follows the same order: write
			// the slot, then read it back and pass in the text.
			ItemStack _isc = ((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21205_() : ItemStack.f_41583_);
			final ItemStack _setstack = new ItemStack(Items.f_42516_);
			final int _sltid = 1;
			_setstack.m_41764_(1);
			// The capability is looked up with a null side, so the handler's default view is the
			// one that gets written.
			_isc.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable) {
					((IItemHandlerModifiable) capability).setStackInSlot(_sltid, _setstack);
				}
			});
		}
		(new Object() {
			// This read runs after the write for slot 1, so it sees the new stack whenever the
			// handler is modifiable.
			public ItemStack getItemStack(int sltid, ItemStack _itemstack) {
				AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
				_itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> retval.set(capability.getStackInSlot(sltid)));
				return retval.get();
			}
		}.getItemStack(1, ((entity instanceof LivingEntity _ent) ? _ent.m_21205_() : ItemStack.f_41583_)))
				.m_41714_(new TextComponent((guistate.containsKey("text:Line1") ? ((EditBox) guistate.get("text:Line1")).m_94155_() : "")));
		{
			// Slot 2 is filled from "text:Line2".
			ItemStack _isc = ((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21205_() : ItemStack.f_41583_);
			final ItemStack _setstack = new ItemStack(Items.f_42516_);
			final int _sltid = 2;
			_setstack.m_41764_(1);
			_isc.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable) {
					((IItemHandlerModifiable) capability).setStackInSlot(_sltid, _setstack);
				}
			});
		}
		(new Object() {
			// A missing "text:Line2" key gives an empty string rather than skipping the slot.
			public ItemStack getItemStack(int sltid, ItemStack _itemstack) {
				AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
				_itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> retval.set(capability.getStackInSlot(sltid)));
				return retval.get();
			}
		}.getItemStack(2, ((entity instanceof LivingEntity _ent) ? _ent.m_21205_() : ItemStack.f_41583_)))
				.m_41714_(new TextComponent((guistate.containsKey("text:Line2") ? ((EditBox) guistate.get("text:Line2")).m_94155_() : "")));
		{
			// Slot 3 is filled from "text:Line3".
			ItemStack _isc = ((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21205_() : ItemStack.f_41583_);
			final ItemStack _setstack = new ItemStack(Items.f_42516_);
			final int _sltid = 3;
			_setstack.m_41764_(1);
			_isc.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable) {
					((IItemHandlerModifiable) capability).setStackInSlot(_sltid, _setstack);
				}
			});
		}
		(new Object() {
			public ItemStack getItemStack(int sltid, ItemStack _itemstack) {
				AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
				_itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> retval.set(capability.getStackInSlot(sltid)));
				return retval.get();
			}
		}.getItemStack(3, ((entity instanceof LivingEntity _ent) ? _ent.m_21205_() : ItemStack.f_41583_)))
				.m_41714_(new TextComponent((guistate.containsKey("text:Line3") ? ((EditBox) guistate.get("text:Line3")).m_94155_() : "")));
		{
			// Slot 4 is filled from "text:Line4".
			ItemStack _isc = ((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21205_() : ItemStack.f_41583_);
			final ItemStack _setstack = new ItemStack(Items.f_42516_);
			final int _sltid = 4;
			_setstack.m_41764_(1);
			_isc.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable) {
					((IItemHandlerModifiable) capability).setStackInSlot(_sltid, _setstack);
				}
			});
		}
		(new Object() {
			public ItemStack getItemStack(int sltid, ItemStack _itemstack) {
				AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
				_itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> retval.set(capability.getStackInSlot(sltid)));
				return retval.get();
			}
		}.getItemStack(4, ((entity instanceof LivingEntity _ent) ? _ent.m_21205_() : ItemStack.f_41583_)))
				.m_41714_(new TextComponent((guistate.containsKey("text:Line4") ? ((EditBox) guistate.get("text:Line4")).m_94155_() : "")));
		{
			// Slot 5 is filled from "text:Line5".
			ItemStack _isc = ((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21205_() : ItemStack.f_41583_);
			final ItemStack _setstack = new ItemStack(Items.f_42516_);
			final int _sltid = 5;
			_setstack.m_41764_(1);
			_isc.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable) {
					((IItemHandlerModifiable) capability).setStackInSlot(_sltid, _setstack);
				}
			});
		}
		(new Object() {
			public ItemStack getItemStack(int sltid, ItemStack _itemstack) {
				AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
				_itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> retval.set(capability.getStackInSlot(sltid)));
				return retval.get();
			}
		}.getItemStack(5, ((entity instanceof LivingEntity _ent) ? _ent.m_21205_() : ItemStack.f_41583_)))
				.m_41714_(new TextComponent((guistate.containsKey("text:Line5") ? ((EditBox) guistate.get("text:Line5")).m_94155_() : "")));
		{
			// Slot 6 is filled from "text:Line6".
			ItemStack _isc = ((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21205_() : ItemStack.f_41583_);
			final ItemStack _setstack = new ItemStack(Items.f_42516_);
			final int _sltid = 6;
			_setstack.m_41764_(1);
			_isc.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable) {
					((IItemHandlerModifiable) capability).setStackInSlot(_sltid, _setstack);
				}
			});
		}
		(new Object() {
			public ItemStack getItemStack(int sltid, ItemStack _itemstack) {
				AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
				_itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> retval.set(capability.getStackInSlot(sltid)));
				return retval.get();
			}
		}.getItemStack(6, ((entity instanceof LivingEntity _ent) ? _ent.m_21205_() : ItemStack.f_41583_)))
				.m_41714_(new TextComponent((guistate.containsKey("text:Line6") ? ((EditBox) guistate.get("text:Line6")).m_94155_() : "")));
		{
			// Slot 7 is the last one written, paired with "text:Line7". Slot indexes above 7 are
			// never touched.
			ItemStack _isc = ((entity instanceof LivingEntity _livEnt) ? _livEnt.m_21205_() : ItemStack.f_41583_);
			final ItemStack _setstack = new ItemStack(Items.f_42516_);
			final int _sltid = 7;
			_setstack.m_41764_(1);
			_isc.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable) {
					((IItemHandlerModifiable) capability).setStackInSlot(_sltid, _setstack);
				}
			});
		}
		(new Object() {
			// An out-of-range slot index is handled by the handler's own getStackInSlot, which
			// this helper does not guard against.
			public ItemStack getItemStack(int sltid, ItemStack _itemstack) {
				AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
				_itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> retval.set(capability.getStackInSlot(sltid)));
				return retval.get();
			}
		}.getItemStack(7, ((entity instanceof LivingEntity _ent) ? _ent.m_21205_() : ItemStack.f_41583_)))
				.m_41714_(new TextComponent((guistate.containsKey("text:Line7") ? ((EditBox) guistate.get("text:Line7")).m_94155_() : "")));
		{
			// The "opened" variable is reset only after all eight slots have been processed, and
			// it is set to 0 even when no item handler was present.
			double _setval = 0;
			// If the entity lacks the player-variables capability, nothing is reset or synced.
			entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.opened = _setval;
				// Syncing follows the assignment, so the value sent out is the newly set 0.
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
