// Stand-in for Minecraft 1.17.1 (SRG names): only the members the mailboxes mod and its host call.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	public final int f_38840_;
	@Nullable
	private final MenuType<?> menuType;
	/** The client's menu for this one, which broadcastChanges fills as the game's packets would. */
	@Nullable
	public AbstractContainerMenu clientMenu;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int id) {
		this.menuType = menuType;
		this.f_38840_ = id;
	}

	public MenuType<?> m_6772_() {
		return menuType;
	}

	protected Slot m_38897_(Slot slot) {
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	public Slot m_38853_(int index) {
		return f_38839_.get(index);
	}

	public void m_38946_() {
		// Copies each slot straight into clientMenu here, where Minecraft sends changed slots to
		// the menu's listeners.
		if (clientMenu != null)
			for (int i = 0; i < f_38839_.size() && i < clientMenu.f_38839_.size(); i++)
				clientMenu.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
	}

	public abstract boolean m_6875_(Player player);

	/**
	 * Does nothing here, where Minecraft's removed gives back or drops the stack the player
	 * carries on the cursor.
	 */
	public void m_6877_(Player player) {
	}

	/** A click-and-drop of one slot's stack on another: placed, merged up to the stack size, or swapped. */
	public boolean moveStack(int from, int to) {
		Slot source = m_38853_(from), target = m_38853_(to);
		ItemStack moved = source.m_7993_(), there = target.m_7993_();
		if (moved.m_41619_() || !target.m_5857_(moved))
			return false;
		if (there.m_41619_()) {
			target.m_5852_(moved);
			source.m_5852_(ItemStack.f_41583_);
		} else if (there.m_41720_() == moved.m_41720_() && there.m_41613_() < there.m_41741_()) {
			int amount = Math.min(moved.m_41613_(), there.m_41741_() - there.m_41613_());
			there.m_41769_(amount);
			moved.m_41774_(amount);
			target.m_5852_(there);
			source.m_5852_(moved.m_41619_() ? ItemStack.f_41583_ : moved);
		} else if (source.m_5857_(there)) {
			target.m_5852_(moved);
			source.m_5852_(there);
		} else {
			return false;
		}
		return true;
	}
}
