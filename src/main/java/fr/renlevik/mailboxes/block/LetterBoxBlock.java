/*
 * Block that carries a LetterBoxBlockEntity and opens the letter box reader menu for its position
 * on the server. The position written as the menu's extra data is how LetterBoxReaderMenu finds
 * this block entity's nine slots.
 */
package fr.renlevik.mailboxes.block;

import fr.renlevik.mailboxes.block.entity.LetterBoxBlockEntity;
import fr.renlevik.mailboxes.init.MailboxesModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class LetterBoxBlock extends Block implements EntityBlock {
	public LetterBoxBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
		// Sets the id "letter_box", which MailboxesModBlocks registers this instance under.
		setRegistryName("letter_box");
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// The menu opens only for a server player. On the client this check fails and the method
		// just returns. The block position is the only extra data, and the menu builds its x, y
		// and z from it.
		if (entity instanceof ServerPlayer player)
			MailboxesModMenus.open(player, MailboxesModMenus.LETTER_BOX_READER, "Letter Box", buf -> buf.m_130064_(pos));
		// SUCCESS is returned on both sides, whatever the super call gave back.
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new LetterBoxBlockEntity(pos, state);
	}
}
