/*
 * Creates the mod's creative inventory tab, with a letter box block as its icon, a search bar and
 * a search-style background image.
 */
package fr.renlevik.mailboxes.itemgroup;

import fr.renlevik.mailboxes.MailboxesModElements;
import fr.renlevik.mailboxes.block.LetterBoxBlock;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@MailboxesModElements.ModElement.Tag
public class MailboxesItemGroup extends MailboxesModElements.ModElement {
	public static ItemGroup tab;

	public MailboxesItemGroup(MailboxesModElements instance) {
		super(instance, 15);
	}

	@Override
	public void initElements() {
		// The tab exists only after initElements runs, and until then the field is null.
		tab = new ItemGroup("tabmailboxes") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(LetterBoxBlock.block);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
