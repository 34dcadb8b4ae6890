// Stand-in for Minecraft 1.17.1 (SRG names): only the members the mailboxes mod and its host call.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity implements ICapabilityProvider {
	private final BlockEntityType<?> type;
	protected final BlockPos f_58858_;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos;
	}

	public void m_142466_(CompoundTag tag) {
	}

	/**
	 * Writes only the id here, where Minecraft also saves the x, y and z of the position.
	 */
	public CompoundTag m_6945_(CompoundTag tag) {
		tag.m_128359_("id", type.getRegistryName().toString());
		return tag;
	}

	public BlockPos m_58899_() {
		return f_58858_;
	}

	public void m_6596_() {
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		return LazyOptional.empty();
	}
}
