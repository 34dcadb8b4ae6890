/*
 * Holds the mod's creative tab, which stays null until load builds it with a search bar and with
 * m_6976_ returning a letter box stack.
 */
package fr.renlevik.mailboxes.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MailboxesModTabs {
	public static CreativeModeTab TAB_MAILBOXES;

	public static void load() {
		TAB_MAILBOXES = new CreativeModeTab("tabmailboxes") {
			@Override
			public ItemStack m_6976_() {
				return new ItemStack(MailboxesModBlocks.LETTER_BOX);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.m_40779_("item_search.png");
	}
}
