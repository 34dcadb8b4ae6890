/*
 * Fills a letter screen's text boxes from the item handler of the stack given by m_21205_, then
 * passes the Title box's text to that stack's m_41714_. The per-player counter opened allows the
 * filling only while it is below 5, and each such call adds one to it.
 * WrittenLetterReaderWhenClosedProcedure sets the counter back to 0. Slots 0 to 7 feed Title and
 * Line1 to Line7 in turn, each through tmptextrequired and
 * RemoveBracketsProcedure.execute(entity). Once the counter reaches 5, a set redirectedfromok flag
 * is cleared instead. The m_41714_ call runs on every call that passes the null check.
 */
package fr.renlevik.mailboxes.procedures;

import fr.renlevik.mailboxes.network.MailboxesModVariables;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.items.CapabilityItemHandler;

public class WritingLetterWhenOpenedProcedure {
	/**
	 * guistate maps keys such as "text:Title" to EditBox widgets, and the fill steps skip any key
	 * whose value is not an EditBox.
	 */
	public static void execute(Entity entity, HashMap guistate) {
		// A null entity or map exits before any counter change or write to the stack.
		if (entity == null || guistate == null)
			return;
		// This is never reassigned, so the else branch below always stores false.
		boolean redirected = false;
		// When the capability is absent, the check reads a fresh PlayerVariables, but every
		// ifPresent write is then skipped and the counter never advances. For example, after a
		// reset, calls with opened at 0, 1, 2, 3 and 4 take this branch and leave it at 5, so the
		// sixth call falls through to the else branch.
		if (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY,
				null).orElse(new MailboxesModVariables.PlayerVariables()).opened < 5) {
			// Fill the title and each line field from the names of the items stored in the held letter
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_()
					: ItemStack.f_41583_).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
							.map(capability -> capability.getStackInSlot(0).m_41777_()).orElse(ItemStack.f_41583_)
							.m_41720_() != Blocks.f_50016_.m_5456_())) {
				// The fill block is entered only when m_41720_ of slot 0's copy differs from
				// Blocks.f_50016_.m_5456_(). A stack without the item handler capability is tested
				// as ItemStack.f_41583_. tmptextrequired is overwritten before each field is set,
				// so it holds only the current slot's text, here slot 0's.
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = (entity instanceof LivingEntity _livEnt
							? _livEnt.m_21205_()
							: ItemStack.f_41583_).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.map(capSlot -> capSlot.getStackInSlot(0).m_41777_()).orElse(ItemStack.f_41583_)
									.m_41611_().getString();
					capability.syncPlayerVariables(entity);
				});
				// RemoveBracketsProcedure.execute runs only when the key maps to an EditBox, which
				// receives its result through m_94144_.
				if (guistate.get("text:Title") instanceof EditBox _tf)
					_tf.m_94144_((RemoveBracketsProcedure.execute(entity)));
				// This is the same step for slot 1 and Line1, and each later slot n feeds Line n
				// up to slot 7.
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = (entity instanceof LivingEntity _livEnt
							? _livEnt.m_21205_()
							: ItemStack.f_41583_).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.map(capSlot -> capSlot.getStackInSlot(1).m_41777_()).orElse(ItemStack.f_41583_)
									.m_41611_().getString();
					capability.syncPlayerVariables(entity);
				});
				if (guistate.get("text:Line1") instanceof EditBox _tf)
					_tf.m_94144_((RemoveBracketsProcedure.execute(entity)));
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = (entity instanceof LivingEntity _livEnt
							? _livEnt.m_21205_()
							: ItemStack.f_41583_).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.map(capSlot -> capSlot.getStackInSlot(2).m_41777_()).orElse(ItemStack.f_41583_)
									.m_41611_().getString();
					capability.syncPlayerVariables(entity);
				});
				if (guistate.get("text:Line2") instanceof EditBox _tf)
					_tf.m_94144_((RemoveBracketsProcedure.execute(entity)));
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = (entity instanceof LivingEntity _livEnt
							? _livEnt.m_21205_()
							: ItemStack.f_41583_).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.map(capSlot -> capSlot.getStackInSlot(3).m_41777_()).orElse(ItemStack.f_41583_)
									.m_41611_().getString();
					capability.syncPlayerVariables(entity);
				});
				if (guistate.get("text:Line3") instanceof EditBox _tf)
					_tf.m_94144_((RemoveBracketsProcedure.execute(entity)));
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = (entity instanceof LivingEntity _livEnt
							? _livEnt.m_21205_()
							: ItemStack.f_41583_).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.map(capSlot -> capSlot.getStackInSlot(4).m_41777_()).orElse(ItemStack.f_41583_)
									.m_41611_().getString();
					capability.syncPlayerVariables(entity);
				});
				if (guistate.get("text:Line4") instanceof EditBox _tf)
					_tf.m_94144_((RemoveBracketsProcedure.execute(entity)));
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = (entity instanceof LivingEntity _livEnt
							? _livEnt.m_21205_()
							: ItemStack.f_41583_).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.map(capSlot -> capSlot.getStackInSlot(5).m_41777_()).orElse(ItemStack.f_41583_)
									.m_41611_().getString();
					capability.syncPlayerVariables(entity);
				});
				if (guistate.get("text:Line5") instanceof EditBox _tf)
					_tf.m_94144_((RemoveBracketsProcedure.execute(entity)));
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = (entity instanceof LivingEntity _livEnt
							? _livEnt.m_21205_()
							: ItemStack.f_41583_).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.map(capSlot -> capSlot.getStackInSlot(6).m_41777_()).orElse(ItemStack.f_41583_)
									.m_41611_().getString();
					capability.syncPlayerVariables(entity);
				});
				if (guistate.get("text:Line6") instanceof EditBox _tf)
					_tf.m_94144_((RemoveBracketsProcedure.execute(entity)));
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = (entity instanceof LivingEntity _livEnt
							? _livEnt.m_21205_()
							: ItemStack.f_41583_).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.map(capSlot -> capSlot.getStackInSlot(7).m_41777_()).orElse(ItemStack.f_41583_)
									.m_41611_().getString();
					capability.syncPlayerVariables(entity);
				});
				if (guistate.get("text:Line7") instanceof EditBox _tf)
					_tf.m_94144_((RemoveBracketsProcedure.execute(entity)));
			}
			// The increment runs whether or not the fill block ran, so a failed slot 0 check still
			// uses up one of the five counted calls. The value is read back from the same
			// capability and raised by one, so 2 becomes 3.
			entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.opened = ((entity
						.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MailboxesModVariables.PlayerVariables())).opened + 1);
				capability.syncPlayerVariables(entity);
			});
		} else if (entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MailboxesModVariables.PlayerVariables()).redirectedfromok) {
			// This is reached only when opened is 5 or more and redirectedfromok is set, and
			// storing redirected clears the flag for later calls.
			entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.redirectedfromok = (redirected);
				capability.syncPlayerVariables(entity);
			});
		}
		(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_()
				: ItemStack.f_41583_)
						.m_41714_(new TextComponent(guistate.containsKey("text:Title")
								? ((EditBox) guistate.get("text:Title")).m_94155_()
								: ""));
	}
}
