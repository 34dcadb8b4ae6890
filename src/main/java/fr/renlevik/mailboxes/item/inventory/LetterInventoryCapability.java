/*
 * Provider that backs a letter stack's slots with one ItemStackHandler and saves that handler as
 * the stack's capability data. Every query returns the same handler through one cached
 * LazyOptional.
 */
package fr.renlevik.mailboxes.item.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The ten slots every letter stack carries: 0 the title and 1 to 7 the lines, as named paper, then
 * 8 and 9 the attachments. Serialised, so the slots follow the stack when it is copied or saved.
 */
public class LetterInventoryCapability implements ICapabilitySerializable<CompoundTag> {
	private final ItemStackHandler inventory = new ItemStackHandler(10);
	/**
	 * Built once, so every menu that fetches the capability shares this handler and sees the
	 * others' changes.
	 */
	private final LazyOptional<ItemStackHandler> holder = LazyOptional.of(() -> inventory);

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
		// The direction is ignored. Any other capability gets an empty optional instead of falling
		// through to another provider.
		return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? holder.cast() : LazyOptional.empty();
	}

	@Override
	public CompoundTag serializeNBT() {
		// The handler's own tag is the whole saved form, and deserializeNBT reads it back in the
		// same shape.
		return inventory.serializeNBT();
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		inventory.deserializeNBT(nbt);
	}
}
