/*
 * Runs when a letter-writing screen is finished for an entity. After the close procedure runs, it
 * copies the stacks in slots 0 to 9 of the item handler on the stack m_21205_ returns and puts a
 * new WRITTEN_LETTER stack of count 1 into the main hand. It then stores the string from the slot
 * 0 copy's m_41611_ component in the entity's tmptextrequired player variable and syncs it. Last,
 * it names the stack m_21205_ now returns with RemoveBracketsProcedure's result and writes the ten
 * copies back into that stack's handler slots 0 to 9. Each capability step does nothing if its
 * capability is absent.
 */
package fr.renlevik.mailboxes.procedures;

import fr.renlevik.mailboxes.init.MailboxesModItems;
import fr.renlevik.mailboxes.network.MailboxesModVariables;

import java.util.HashMap;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Stateless holder for one static procedure; all data passes through the entity and its
 * capabilities.
 */
public class WritingLetterOnFinishButtonClickedProcedure {
	/**
	 * The coordinates are passed only to the close procedure, and guistate is forwarded there
	 * unchanged.
	 */
	public static void execute(double x, double y, double z, Entity entity, HashMap guistate) {
		// Both references go to the close procedure, so a null for either stops everything before
		// any stack or variable is touched.
		if (entity == null || guistate == null)
			return;
		// ItemStack.f_41583_ is the fallback for every slot, so a slot whose read fails holds that
		// constant rather than null.
		ItemStack slot0 = ItemStack.f_41583_;
		ItemStack slot1 = ItemStack.f_41583_;
		ItemStack slot2 = ItemStack.f_41583_;
		ItemStack slot3 = ItemStack.f_41583_;
		ItemStack slot4 = ItemStack.f_41583_;
		ItemStack slot5 = ItemStack.f_41583_;
		ItemStack slot6 = ItemStack.f_41583_;
		ItemStack slot7 = ItemStack.f_41583_;
		ItemStack slot8 = ItemStack.f_41583_;
		ItemStack slot9 = ItemStack.f_41583_;
		// The close procedure runs before any slot is read, so the copies below reflect whatever
		// state it leaves behind.
		WritingLetterOnCloseButtonClickedProcedure.execute(x, y, z, entity, guistate);
		// Each read follows the same chain. It takes the stack m_21205_ returns, or f_41583_ for a
		// non-living entity, then looks up its item-handler capability. If present, it stores
		// m_41777_ of that slot's stack; otherwise it falls back to f_41583_.
		slot0 = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).map(capability -> capability.getStackInSlot(0).m_41777_())
				.orElse(ItemStack.f_41583_);
		slot1 = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).map(capability -> capability.getStackInSlot(1).m_41777_())
				.orElse(ItemStack.f_41583_);
		slot2 = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).map(capability -> capability.getStackInSlot(2).m_41777_())
				.orElse(ItemStack.f_41583_);
		slot3 = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).map(capability -> capability.getStackInSlot(3).m_41777_())
				.orElse(ItemStack.f_41583_);
		slot4 = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).map(capability -> capability.getStackInSlot(4).m_41777_())
				.orElse(ItemStack.f_41583_);
		slot5 = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).map(capability -> capability.getStackInSlot(5).m_41777_())
				.orElse(ItemStack.f_41583_);
		slot6 = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).map(capability -> capability.getStackInSlot(6).m_41777_())
				.orElse(ItemStack.f_41583_);
		slot7 = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).map(capability -> capability.getStackInSlot(7).m_41777_())
				.orElse(ItemStack.f_41583_);
		slot8 = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).map(capability -> capability.getStackInSlot(8).m_41777_())
				.orElse(ItemStack.f_41583_);
		slot9 = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).map(capability -> capability.getStackInSlot(9).m_41777_())
				.orElse(ItemStack.f_41583_);
		// This replacement happens after all ten reads and before the ten writes. The later
		// m_21205_ calls therefore run after the MAIN_HAND stack has been set here.
		if (entity instanceof LivingEntity _entity) {
			// A fresh stack of WRITTEN_LETTER, with its count then set to 1 by m_41764_.
			ItemStack _setstack = new ItemStack(MailboxesModItems.WRITTEN_LETTER);
			_setstack.m_41764_(1);
			_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
			// This extra inventory call is made only for a ServerPlayer; other living entities
			// just have the hand set.
			if (_entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.m_150109_().m_6596_();
		}
		// Read from the slot 0 copy taken earlier, so the later write-back cannot change this
		// string.
		String _setval = (slot0).m_41611_().getString();
		// The sync runs after the assignment, so it carries the new value. With no
		// player-variables capability, nothing is stored or synced. RemoveBracketsProcedure, whose
		// result names the stack next, is called only after this update.
		entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.tmptextrequired = _setval;
			capability.syncPlayerVariables(entity);
		});
		((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41714_(new TextComponent(RemoveBracketsProcedure.execute(entity)));
		// _setstack0 is the same object as slot0, so m_41764_ acts on the copy made at the read,
		// with its own count, e.g. 3 stays 3.
		ItemStack _setstack0 = slot0;
		_setstack0.m_41764_(slot0.m_41613_());
		(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)).ifPresent(capability -> {
			// The write needs a modifiable handler, so a handler that only implements the read
			// interface keeps its slot 0 unchanged.
			if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
				_ihmHandlerModifiable.setStackInSlot(0, _setstack0);
		});
		// Slots 1 to 9 repeat the slot 0 pattern: same-object alias, count reset to its own value,
		// then a write only through a modifiable handler.
		ItemStack _setstack1 = slot1;
		_setstack1.m_41764_(slot1.m_41613_());
		(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)).ifPresent(capability -> {
			if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
				_ihmHandlerModifiable.setStackInSlot(1, _setstack1);
		});
		ItemStack _setstack2 = slot2;
		_setstack2.m_41764_(slot2.m_41613_());
		(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)).ifPresent(capability -> {
			if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
				_ihmHandlerModifiable.setStackInSlot(2, _setstack2);
		});
		ItemStack _setstack3 = slot3;
		_setstack3.m_41764_(slot3.m_41613_());
		(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)).ifPresent(capability -> {
			if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
				_ihmHandlerModifiable.setStackInSlot(3, _setstack3);
		});
		ItemStack _setstack4 = slot4;
		_setstack4.m_41764_(slot4.m_41613_());
		(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)).ifPresent(capability -> {
			if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
				_ihmHandlerModifiable.setStackInSlot(4, _setstack4);
		});
		ItemStack _setstack5 = slot5;
		_setstack5.m_41764_(slot5.m_41613_());
		(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)).ifPresent(capability -> {
			if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
				_ihmHandlerModifiable.setStackInSlot(5, _setstack5);
		});
		ItemStack _setstack6 = slot6;
		_setstack6.m_41764_(slot6.m_41613_());
		(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)).ifPresent(capability -> {
			if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
				_ihmHandlerModifiable.setStackInSlot(6, _setstack6);
		});
		ItemStack _setstack7 = slot7;
		_setstack7.m_41764_(slot7.m_41613_());
		(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)).ifPresent(capability -> {
			if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
				_ihmHandlerModifiable.setStackInSlot(7, _setstack7);
		});
		ItemStack _setstack8 = slot8;
		_setstack8.m_41764_(slot8.m_41613_());
		(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)).ifPresent(capability -> {
			if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
				_ihmHandlerModifiable.setStackInSlot(8, _setstack8);
		});
		// This is the last write. If the stack m_21205_ returns has no item-handler capability,
		// none of the ten copies is stored anywhere.
		ItemStack _setstack9 = slot9;
		_setstack9.m_41764_(slot9.m_41613_());
		(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)).ifPresent(capability -> {
			if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
				_ihmHandlerModifiable.setStackInSlot(9, _setstack9);
		});
	}
}
