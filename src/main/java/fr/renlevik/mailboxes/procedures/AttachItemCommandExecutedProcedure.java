/*
 * Handles an attach-item command by searching the entity's item-handler slots for a LETTER stack
 * whose processed name equals command argument "0", then writing the stack returned by m_21205_
 * into one of that letter's inner slots. Argument "1" chooses the slot. If that slot already held
 * something, a notice is sent and the old stack is put into the main hand. Otherwise the main hand
 * gets a stack made from Blocks.f_50016_. Only the first matching letter is changed, and the
 * player then gets either a success or a failure message.
 */
package fr.renlevik.mailboxes.procedures;

import fr.renlevik.mailboxes.init.MailboxesModItems;
import fr.renlevik.mailboxes.network.MailboxesModVariables;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class AttachItemCommandExecutedProcedure {
	/**
	 * Returns at once when entity or cmdparams is null; a missing key in cmdparams is read as an
	 * empty string.
	 */
	public static void execute(LevelAccessor world, Entity entity, HashMap cmdparams) {
		if (entity == null || cmdparams == null)
			return;
		boolean didstuff = false;
		double slotnum = 0;
		ItemStack tmpstack = ItemStack.f_41583_;
		// Example: argument "1" equal to "1" gives slot 9, while "2", "01" or no argument gives 8;
		// the double is cast to int wherever it serves as a slot index.
		slotnum = ("1".equals(cmdparams.containsKey("1") ? cmdparams.get("1").toString() : "")) ? 9 : 8;
		didstuff = false;
		{
			final AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<IItemHandler>();
			// Without an item-handler capability the reference stays null, the search is skipped
			// and the fail message follows.
			entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> _iitemhandlerref.set(capability));
			if (_iitemhandlerref.get() != null) {
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx);
					// After one letter is handled, the remaining slots are still iterated but left
					// untouched, so at most one letter changes.
					if (!(didstuff)) {
						{
							// Stored and synced for each stack examined until a match, before the
							// comparison below, whose RemoveBracketsProcedure call is given only
							// the entity.
							String _setval = itemstackiterator.m_41611_().getString();
							entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.tmptextrequired = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// Both conditions must hold: the processed name equals argument "0", and
						// the stack's m_41720_ result is the same object as that of a new LETTER
						// stack.
						if ((RemoveBracketsProcedure.execute(entity)).equals(cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "") && (itemstackiterator)
								.m_41777_().m_41720_() == new ItemStack(MailboxesModItems.LETTER).m_41777_().m_41720_()) {
							// Reads the chosen inner slot of the letter; a letter without an
							// item-handler capability yields ItemStack.f_41583_ here.
							if ((new Object() {
								public ItemStack getItemStack(int sltid, ItemStack _isc) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									_isc.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid)));
									return _retval.get();
								}
							}.getItemStack((int) slotnum, itemstackiterator)).m_41720_() != (Blocks.f_50016_).m_5456_()) {
								// The notice does not stop the swap below, and the success message
								// is still sent at the end.
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(new TextComponent(new TranslatableComponent("command.attachitem.alreadyattachment").getString()), false);
								// Kept before the slot is overwritten so the previous attachment
								// goes to the hand instead of being lost.
								tmpstack = new Object() {
									public ItemStack getItemStack(int sltid, ItemStack _isc) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
										_isc.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid)));
										return _retval.get();
									}
								}.getItemStack((int) slotnum, itemstackiterator);
								{
									ItemStack _setstack = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
									int _sltid = (int) slotnum;
									_setstack.m_41764_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_());
									itemstackiterator.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
										// Only a modifiable handler accepts the write; any other
										// handler keeps its contents.
										if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
											_ihmHandlerModifiable.setStackInSlot(_sltid, _setstack);
									});
								}
								{
									if (entity instanceof LivingEntity _entity) {
										ItemStack _setstack = tmpstack;
										_setstack.m_41764_(tmpstack.m_41613_());
										_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										if (_entity instanceof ServerPlayer _serverPlayer)
											_serverPlayer.m_150109_().m_6596_();
									}
								}
							} else {
								{
									ItemStack _setstack = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
									int _sltid = (int) slotnum;
									_setstack.m_41764_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_());
									itemstackiterator.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _ihmHandlerModifiable)
											_ihmHandlerModifiable.setStackInSlot(_sltid, _setstack);
									});
								}
								{
									if (entity instanceof LivingEntity _entity) {
										// With no previous attachment to hand back, the main hand
										// receives a one-count stack made from Blocks.f_50016_.
										ItemStack _setstack = new ItemStack(Blocks.f_50016_);
										_setstack.m_41764_(1);
										_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										if (_entity instanceof ServerPlayer _serverPlayer)
											_serverPlayer.m_150109_().m_6596_();
									}
								}
							}
							// Set once the letter branch has run, whichever of the two branches
							// was taken.
							didstuff = true;
						}
					}
				}
			}
		}
		if (didstuff) {
			// In the success text, <slot> becomes slotnum minus 8, so slot 9 prints 1 and slot 8
			// prints 0, and <name> repeats argument "0".
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						new TranslatableComponent("command.attachitem.success").getString().replace("<slot>", "" + Math.round(slotnum - 8)).replace("<name>", cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")),
						false);
		} else {
			// Reached when no item handler was found or no slot held a matching letter.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(new TranslatableComponent("command.attachitem.fail").getString()), false);
		}
	}
}
