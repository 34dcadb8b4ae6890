/*
 * Gives a player a copy of the stack returned by m_21205_, with its count set to that stack's
 * m_41613_ value, then sends a confirmation. Non-player entities get nothing.
 */
package fr.renlevik.mailboxes.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class MbDuplicateCommandExecutedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			ItemStack _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41777_();
			_setval.m_41764_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_());
			ItemHandlerHelper.giveItemToPlayer(_player, _setval);
		}
		// The message is sent only when m_5776_ on f_19853_ is false. The translation key is
		// resolved to a string here and sent as literal text.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
			_player.m_5661_(new TextComponent(new TranslatableComponent("command.duplicatemb").getString()), (false));
		}
	}
}
