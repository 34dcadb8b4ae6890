/*
 * Shared by all the tests, which switch between the two players named here with a "player" line.
 */
package fr.renlevik.mailboxes;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;

/** Starts the example world as its main does, and reads a letter's own slots. */
final class Game {
	static Main start() {
		return new Main("Steve", "Alex");
	}

	static ItemStack slot(ItemStack letter, int slot) {
		// Throws IllegalStateException when the stack has no item-handler capability, so a wrong
		// item fails loudly instead of reading as empty.
		return letter.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).map(handler -> handler.getStackInSlot(slot)).orElseThrow(IllegalStateException::new);
	}

	static String name(ItemStack stack) {
		return stack.m_41611_().getString();
	}

	/** Runs each line as typed into the example and returns all it printed. */
	static String run(Main game, String... lines) {
		StringBuilder out = new StringBuilder();
		// Outputs are joined in order, with nothing between them.
		for (String line : lines)
			out.append(game.run(line));
		return out.toString();
	}
}
