/*
 * Block entity holding a letter box's nine item slots, saved under the "Items" key and offered to
 * menus through the item-handler capability. Any slot change calls m_6596_ on this block entity.
 * The load override and the save override use the same key, so what one writes the other reads
 * back.
 */
package fr.renlevik.mailboxes.block.entity;

import fr.renlevik.mailboxes.init.MailboxesModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The letter box's nine slots, saved with the block.
 */
public class LetterBoxBlockEntity extends BlockEntity {
	/**
	 * Nine slots, matching the 3x3 grid that LetterBoxReaderMenu lays out. Every slot change goes
	 * through onContentsChanged.
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(9) {
		@Override
		protected void onContentsChanged(int slot) {
			m_6596_();
		}
	};

	public LetterBoxBlockEntity(BlockPos position, BlockState state) {
		super(MailboxesModBlockEntities.LETTER_BOX, position, state);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// Restores the slots from the tag that the save override wrote under "Items".
		inventory.deserializeNBT(compound.m_128469_("Items"));
	}

	@Override
	public CompoundTag m_6945_(CompoundTag compound) {
		super.m_6945_(compound);
		// Stores the slots under "Items", the key the load override reads.
		compound.m_128365_("Items", inventory.serializeNBT());
		return compound;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
		// Each query for the item-handler capability wraps the same inventory in a new
		// LazyOptional. The side is ignored, so every face sees all nine slots. Other capabilities
		// go to the superclass.
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return LazyOptional.of(() -> inventory).cast();
		return super.getCapability(capability, facing);
	}
}
