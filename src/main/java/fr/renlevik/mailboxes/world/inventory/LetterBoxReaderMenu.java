package fr.renlevik.mailboxes.world.inventory;

import fr.renlevik.mailboxes.init.MailboxesModMenus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The letter box's nine slots, in a 3x3 grid, then the player's inventory.
 */
public class LetterBoxReaderMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public LetterBoxReaderMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(MailboxesModMenus.LETTER_BOX_READER, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		BlockPos pos = extraData.m_130135_();
		this.x = pos.m_123341_();
		this.y = pos.m_123342_();
		this.z = pos.m_123343_();
		// The client's level holds no box: its slots are filled from the server's menu.
		BlockEntity box = this.world.m_7702_(pos);
		IItemHandler internal = (box != null ? box.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null) : LazyOptional.<IItemHandler>empty()).orElse(new ItemStackHandler(9));
		for (int si = 0; si < 9; ++si)
			this.customSlots.put(si, this.m_38897_(new SlotItemHandler(internal, si, 62 + si % 3 * 18, 17 + si / 3 * 18)));
		MailboxesModMenus.addPlayerSlots(this::m_38897_, inv, 8, 84);
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
