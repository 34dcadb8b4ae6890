/*
 * Checks the written-letter reader. It shows the title and lines, and lets the player take an
 * attachment out, with the letter updated on the next tick. The opened variable reads 0 after
 * Escape. What is put in the reader's slots is stored in the letter as a copy, not as the menu's
 * own stack.
 */
package fr.renlevik.mailboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.renlevik.mailboxes.client.gui.WrittenLetterReaderScreen;
import fr.renlevik.mailboxes.network.MailboxesModVariables;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ReadingLetterTest {
	@Test
	void readerShowsTheTextAndHandsOutTheAttachment() {
		Main game = Game.start();
		// Attaches the diamond to letter slot 9 with /attachitem and seals the letter with Finish.
		// The final use opens the reader on the written letter.
		Game.run(game, "give mailboxes:letter", "give minecraft:diamond", "use", "click Title", "type Note", "click Line 1", "type Hi there", "click X", "select 1", "/attachitem Note 1", "select 0", "use", "click Finish", "use");
		assertInstanceOf(WrittenLetterReaderScreen.class, game.minecraft.f_91080_);
		String screen = game.run("screen");
		assertTrue(screen.contains("text: Note\n  text: Hi there\n"), screen);
		assertTrue(screen.contains("slot 1 (9): 1 minecraft:diamond"), screen);
		// Menu slot 20 is inventory slot 27.
		Game.run(game, "move 1 20", "tick");
		assertEquals("Diamond", Game.name(game.player().m_150109_().m_8020_(27)));
		assertTrue(Game.slot(game.player().m_21205_(), 9).m_41619_());
		Game.run(game, "key 256");
		assertEquals(0, game.player().getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new).opened);
	}

	@Test
	void readerWritesACopyOfWhatIsPutInItsSlotBackToTheLetter() {
		Main game = Game.start();
		// Menu slot 30 is hotbar slot 1, and menu slot 0 the letter's slot 8.
		Game.run(game, "give mailboxes:written_letter", "give minecraft:diamond", "use", "tick 2", "move 30 0", "give minecraft:diamond", "move 30 0");
		ItemStack attached = Game.slot(game.player().m_21205_(), 8);
		assertEquals(2, attached.m_41613_());
		assertNotSame(game.player().f_36096_.m_38853_(0).m_7993_(), attached);
	}
}
