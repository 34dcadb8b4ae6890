/*
 * Keeps slots 8 and 9 of a player's menu in step with slots 8 and 9 of the item handler inside the
 * stack that m_21205_ returns for the entity. The per-player opened value from
 * MailboxesModVariables decides which way copying goes. While opened is below 2, each call adds
 * one, syncs it, and copies handler slots into the menu. Once opened reaches 2, each call instead
 * copies back into the handler any menu slot that m_41728_ reports as different. Menu slots are
 * read only when the entity is a ServerPlayer whose f_36096_ is a Supplier yielding a Map of Slot
 * objects keyed by index; otherwise the f_41583_ constant is used in the comparison.
 */
package fr.renlevik.mailboxes.procedures;

import fr.renlevik.mailboxes.network.MailboxesModVariables;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class WrittenLetterReaderWhenOpenedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The count is read with a fresh PlayerVariables as fallback. Trace: opened 0 becomes 1
		// and opened 1 becomes 2, and both calls take this branch; at 2 or above the else branch
		// runs. With no capability present, the fallback is only read, so nothing is stored and
		// the count never advances.
		if ((entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).opened < 2) {
			double _setval = (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MailboxesModVariables.PlayerVariables())).opened + 1;
			// syncPlayerVariables runs inside ifPresent right after the write, so the synced value
			// is the incremented one.
			entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.opened = _setval;
				capability.syncPlayerVariables(entity);
			});
			// Skipped unless the pattern checks on the player, its f_36096_ and the supplied Map
			// all pass; menu slot 8 is then filled from handler slot 8.
			if (entity instanceof ServerPlayer _ser && _ser.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				ItemStack setstack = (new Object() {
					// Returns the f_41583_ constant when stk exposes no item handler capability,
					// otherwise the m_41777_ result for the handler's slot sltid. The
					// AtomicReference lets the lambda hand that value out.
					public ItemStack getItemStack(int sltid, ItemStack stk) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						stk.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(sltid).m_41777_());
						});
						return _retval.get();
					}
				}.getItemStack(8, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)));
				// A second, identical lookup of handler slot 8 supplies the m_41613_ value passed
				// to m_41764_ on setstack. The stack is then put into menu slot 8, and m_38946_ is
				// called on the menu.
				setstack.m_41764_((new Object() {
					public ItemStack getItemStack(int sltid, ItemStack stk) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						stk.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(sltid).m_41777_());
						});
						return _retval.get();
					}
				}.getItemStack(8, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))).m_41613_());
				((Slot) _slots.get(8)).m_5852_(setstack);
				_ser.f_36096_.m_38946_();
			}
			// Slot 9 repeats the slot 8 steps with its own pattern check, so each slot is copied
			// on its own.
			if (entity instanceof ServerPlayer _ser && _ser.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				ItemStack setstack = (new Object() {
					public ItemStack getItemStack(int sltid, ItemStack stk) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						stk.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(sltid).m_41777_());
						});
						return _retval.get();
					}
				}.getItemStack(9, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)));
				setstack.m_41764_((new Object() {
					public ItemStack getItemStack(int sltid, ItemStack stk) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						stk.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(sltid).m_41777_());
						});
						return _retval.get();
					}
				}.getItemStack(9, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))).m_41613_());
				((Slot) _slots.get(9)).m_5852_(setstack);
				_ser.f_36096_.m_38946_();
			}
		} else {
			// The two stacks are compared by item, count and tag, and any difference is written back
			// as a copy, so the menu and the handler never share a stack.
			if (!ItemStack.m_41728_((entity instanceof ServerPlayer _ser && _ser.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots ? ((Slot) _slots.get(8)).m_7993_() : ItemStack.f_41583_), (new Object() {
				public ItemStack getItemStack(int sltid, ItemStack stk) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					stk.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						_retval.set(capability.getStackInSlot(sltid).m_41777_());
					});
					return _retval.get();
				}
			}.getItemStack(8, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))))) {
				// Menu slot 8 is read three times: once for the comparison, once for the m_41777_
				// copy, and once for the m_41613_ value given to m_41764_.
				ItemStack _itemstackInst = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				ItemStack _copyitem = ((entity instanceof ServerPlayer _ser && _ser.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots ? ((Slot) _slots.get(8)).m_7993_() : ItemStack.f_41583_)).m_41777_();
				_copyitem.m_41764_((entity instanceof ServerPlayer _ser && _ser.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots ? ((Slot) _slots.get(8)).m_7993_() : ItemStack.f_41583_).m_41613_());
				// setStackInSlot is reached only if the handler is an IItemHandlerModifiable. Any
				// other handler, or a stack with no handler, leaves slot 8 unchanged.
				_itemstackInst.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(e -> {
					if (e instanceof IItemHandlerModifiable _modHandlerEntSetSlot) {
						_modHandlerEntSetSlot.setStackInSlot(8, _copyitem);
					}
				});
			}
			// Slot 9 is compared and written back on its own, so whether it is copied does not
			// depend on slot 8.
			if (!ItemStack.m_41728_((entity instanceof ServerPlayer _ser && _ser.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots ? ((Slot) _slots.get(9)).m_7993_() : ItemStack.f_41583_), (new Object() {
				public ItemStack getItemStack(int sltid, ItemStack stk) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					stk.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						_retval.set(capability.getStackInSlot(sltid).m_41777_());
					});
					return _retval.get();
				}
			}.getItemStack(9, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))))) {
				ItemStack _itemstackInst = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				ItemStack _copyitem = ((entity instanceof ServerPlayer _ser && _ser.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots ? ((Slot) _slots.get(9)).m_7993_() : ItemStack.f_41583_)).m_41777_();
				_copyitem.m_41764_((entity instanceof ServerPlayer _ser && _ser.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots ? ((Slot) _slots.get(9)).m_7993_() : ItemStack.f_41583_).m_41613_());
				_itemstackInst.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(e -> {
					if (e instanceof IItemHandlerModifiable _modHandlerEntSetSlot) {
						_modHandlerEntSetSlot.setStackInSlot(9, _copyitem);
					}
				});
			}
		}
	}
}
