/*
 * Creates the mod's three blocks when the class loads and registers them on the block registry
 * event. Only LETTER_BOX has its own class and a block entity. The other two are plain blocks of
 * the same material, named "bounding_box" and "letter_box_filled".
 */
package fr.renlevik.mailboxes.init;

import fr.renlevik.mailboxes.block.LetterBoxBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MailboxesModBlocks {
	/**
	 * Each block is named as it is built, since MailboxesModItems copies the names into its block
	 * items.
	 */
	private static final List<Block> REGISTRY = new ArrayList<>();
	/**
	 * Its id, "letter_box", is set in the LetterBoxBlock constructor. MailboxesModBlockEntities
	 * ties its block entity type to this instance.
	 */
	public static final Block LETTER_BOX = register(new LetterBoxBlock());
	public static final Block BOUNDING_BOX = register(new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_)).setRegistryName("bounding_box"));
	public static final Block LETTER_BOX_FILLED = register(new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_)).setRegistryName("letter_box_filled"));

	/**
	 * Queues the block and hands it back, so each constant is built and queued in one expression,
	 * in declaration order.
	 */
	private static Block register(Block block) {
		REGISTRY.add(block);
		return block;
	}

	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event) {
		// Runs on the mod bus, after static initialisation has queued all three blocks.
		event.getRegistry().registerAll(REGISTRY.toArray(new Block[0]));
	}
}
