/*
 * Letter item whose every stack carries a ten-slot handler. Using it on the server opens either
 * the attachments menu or the writing menu. The extra data from handData tells that menu which
 * hand holds the letter, so it can reach that stack's slots. WrittenLetterItem reuses the
 * protected constructor, handData and the capability provider.
 */
package fr.renlevik.mailboxes.item;

import fr.renlevik.mailboxes.init.MailboxesModMenus;
import fr.renlevik.mailboxes.init.MailboxesModTabs;
import fr.renlevik.mailboxes.item.inventory.LetterInventoryCapability;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class LetterItem extends Item {
	public LetterItem() {
		// Puts the item in the mod's tab. The id "letter" is set after the chained constructor
		// returns.
		this(new Item.Properties().m_41491_(MailboxesModTabs.TAB_MAILBOXES));
		setRegistryName("letter");
	}

	protected LetterItem(Item.Properties properties) {
		// Every letter kind passes through here, so m_41487_(1) is applied to the properties of
		// both items.
		super(properties.m_41487_(1));
	}

	/**
	 * Sneaking opens the attachments, else the writing screen, for the letter in that hand.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The base result is returned unchanged. The menu is only opened on the server.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		if (entity instanceof ServerPlayer serverPlayer)
			MailboxesModMenus.open(serverPlayer, entity.m_6144_() ? MailboxesModMenus.ADD_ITEMS : MailboxesModMenus.WRITING_LETTER, "Letter", handData(entity, hand));
		return ar;
	}

	/**
	 * The extra data of a menu bound to the item in a hand: the position, then 0 for the main hand
	 * or 1 for the other.
	 */
	protected static Consumer<FriendlyByteBuf> handData(Player entity, InteractionHand hand) {
		// The lambda reads the player's position when the buffer is written, not when handData is
		// called. BlockPos floors the double coordinates: x 10.7 becomes 10 and -0.3 becomes -1.
		// For OFF_HAND the buffer holds that position, then the byte 1.
		return buf -> {
			buf.m_130064_(new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
			buf.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
		};
	}

	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag compound) {
		// Each stack gets a new, empty ten-slot provider. The compound argument is not used here;
		// saved contents come back through the provider's deserializeNBT.
		return new LetterInventoryCapability();
	}
}
