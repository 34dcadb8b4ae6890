/*
 * Base class of the mod's menus. The constructor takes the player and its world from the inventory
 * and reads a BlockPos from the front of extraData, so whoever opens one must write a position
 * first. A subclass with slots of its own, such as WrittenLetterReaderMenu, adds them and records
 * them in customSlots before calling addPlayerSlots, so the player's slots come after them in the
 * numbering. get() returns the live map, not a copy.
 */
package fr.renlevik.mailboxes.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;

/**
 * What the mod's menus share: the player, the position that extraData starts with, and their own
 * slots by slot number.
 */
public abstract class MailboxesMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	protected final Map<Integer, Slot> customSlots = new HashMap<>();

	protected MailboxesMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
		super(type, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		BlockPos pos = extraData.m_130135_();
		this.x = pos.m_123341_();
		this.y = pos.m_123342_();
		this.z = pos.m_123343_();
	}

	/**
	 * Adds the player's 27 inventory slots from the given top-left corner, then the hotbar 58
	 * pixels lower.
	 */
	protected void addPlayerSlots(Inventory inv, int left, int top) {
		// Rows take inventory indices 9–35 and the hotbar takes 0–8. For si = 2, sj = 0 the index
		// is 3 * 9 = 27, placed at (left, top + 36); that row ends at top + 54, four pixels above
		// the hotbar.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, left + sj * 18, top + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, left + si * 18, top + 58));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
