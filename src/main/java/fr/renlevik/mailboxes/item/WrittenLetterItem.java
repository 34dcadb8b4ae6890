/*
 * Finished letter: it keeps LetterItem's slots and hand data, but always opens the reader menu,
 * with no sneaking branch.
 */
package fr.renlevik.mailboxes.item;

import fr.renlevik.mailboxes.init.MailboxesModMenus;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A finished letter: in no tab, with the same slots as a letter. Using it opens the reader, after
 * LetterItemCheckerProcedure has copied its text into the player variables on the same click.
 */
public class WrittenLetterItem extends LetterItem {
	public WrittenLetterItem() {
		// Plain properties, so the item has no tab. The LetterItem constructor still applies
		// m_41487_(1).
		super(new Item.Properties());
		setRegistryName("written_letter");
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// Builds its own result around the held stack and does not call LetterItem's override, so
		// the writing or attachments menu never opens as well.
		InteractionResultHolder<ItemStack> ar = InteractionResultHolder.m_19098_(entity.m_21120_(hand));
		if (entity instanceof ServerPlayer serverPlayer)
			MailboxesModMenus.open(serverPlayer, MailboxesModMenus.WRITTEN_LETTER_READER, "Written Letter", handData(entity, hand));
		return ar;
	}
}
