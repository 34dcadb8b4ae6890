/*
 * Collects the mod's items, including block items for three blocks, into a list as the static
 * fields initialise. It registers them all when Forge fires the item registry event on the mod
 * bus. REGISTRY is declared first because field initialisers run in order and each register call
 * adds to it.
 */
package fr.renlevik.mailboxes.init;

import fr.renlevik.mailboxes.item.LetterItem;
import fr.renlevik.mailboxes.item.WrittenLetterItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MailboxesModItems {
	private static final List<Item> REGISTRY = new ArrayList<>();
	public static final Item LETTER = register(new LetterItem());
	public static final Item WRITTEN_LETTER = register(new WrittenLetterItem());
	/**
	 * TAB_MAILBOXES is read here, so MailboxesModTabs.load must have run before this class
	 * initialises, or this item gets a null tab like the two below.
	 */
	public static final Item LETTER_BOX = register(MailboxesModBlocks.LETTER_BOX, MailboxesModTabs.TAB_MAILBOXES);
	public static final Item BOUNDING_BOX = register(MailboxesModBlocks.BOUNDING_BOX, null);
	public static final Item LETTER_BOX_FILLED = register(MailboxesModBlocks.LETTER_BOX_FILLED, null);

	private static Item register(Item item) {
		REGISTRY.add(item);
		return item;
	}

	private static Item register(Block block, CreativeModeTab tab) {
		return register(new BlockItem(block, new Item.Properties().m_41491_(tab)).setRegistryName(block.getRegistryName()));
	}

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(REGISTRY.toArray(new Item[0]));
	}
}
