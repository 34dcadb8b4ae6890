/*
 * Server side of the send-letter command. It checks that the sender holds a written letter in the
 * main hand and that a receiver was found. It then moves that stack and tells both players. A
 * failed check only messages the sender and leaves every inventory unchanged.
 */
package fr.renlevik.mailboxes.procedures;

import fr.renlevik.mailboxes.init.MailboxesModItems;

import java.util.HashMap;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.items.ItemHandlerHelper;

public class SendLetterCommandExecutedProcedure {
	/**
	 * Moves the written letter in the sender's main hand, contents and all, to the receiver:
	 * sourceentity when targetisentity is true and it is no fake player, else the online player named
	 * by parameter "1".
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity, boolean targetisentity, HashMap cmdparams) {
		if (entity == null || sourceentity == null || cmdparams == null)
			return;
		// Only a player sender on the server side goes on.
		if (!(entity instanceof Player _sender) || _sender.f_19853_.m_5776_())
			return;
		ItemStack letter = _sender.m_21205_();
		// The receiver is looked up before the letter check but only used when a letter is held.
		// Parameter "1" is turned into text with toString and matched against online player names;
		// no match gives null.
		Player receiver = targetisentity
				? (sourceentity instanceof Player _target && !(_target instanceof FakePlayer) ? _target : null)
				: world.m_142572_().m_6846_().m_11255_(cmdparams.containsKey("1") ? cmdparams.get("1").toString() : "");
		// Checked first, so a missing letter is reported even when no receiver was found.
		if (letter.m_41720_() != MailboxesModItems.WRITTEN_LETTER) {
			_sender.m_5661_(new TextComponent(new TranslatableComponent("command.sendletter.noletter").getString()), false);
		} else if (receiver == null) {
			_sender.m_5661_(new TextComponent(new TranslatableComponent("command.sendletter.noplayer").getString()), false);
		} else {
			// The hand is emptied before giving, and the same stack object, slot data included,
			// goes to the receiver. If the receiver is the sender, the letter comes back to them.
			// If the receiver's inventory is full, giveItemToPlayer drops the letter near them.
			_sender.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
			ItemHandlerHelper.giveItemToPlayer(receiver, letter);
			// The <player> marker in each translated text becomes the other player's name, so the
			// sender sees the receiver's name and the receiver sees the sender's.
			_sender.m_5661_(new TextComponent(new TranslatableComponent("command.sendletter.sent").getString().replace("<player>", receiver.m_7755_().getString())), false);
			receiver.m_5661_(new TextComponent(new TranslatableComponent("command.sendletter.received").getString().replace("<player>", _sender.m_7755_().getString())), false);
		}
	}
}
