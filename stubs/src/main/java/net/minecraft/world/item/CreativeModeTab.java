// Stand-in for Minecraft 1.17.1 (SRG names): only the members the mailboxes mod and its host call.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CreativeModeTab {
	public static final List<CreativeModeTab> f_40748_ = new ArrayList<>();
	private final String langId;

	public CreativeModeTab(String label) {
		this.langId = label;
		f_40748_.add(this);
	}

	public abstract ItemStack m_6976_();

	/**
	 * Ignores the suffix here, where Minecraft stores it to pick the tab's background image.
	 */
	public CreativeModeTab m_40779_(String backgroundSuffix) {
		return this;
	}

	public Component m_40786_() {
		return new TranslatableComponent("itemGroup." + langId);
	}

	/** Every registered item whose tab is this one, in registry order. */
	public void m_6151_(NonNullList<ItemStack> items) {
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (item.m_41471_() == this)
				items.add(new ItemStack(item));
	}
}
