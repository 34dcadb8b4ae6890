/*
 * Drives the add-items screen, opened by sneak-using a letter. Checks that an apple moved into its
 * first slot ends up in the held letter's slot 8 after Ok, and is still there once Finish makes
 * the letter a written one.
 */
package fr.renlevik.mailboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import fr.renlevik.mailboxes.client.gui.AddItemsScreen;
import fr.renlevik.mailboxes.client.gui.WritingLetterScreen;
import fr.renlevik.mailboxes.init.MailboxesModItems;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class AddItemsTest {
	@Test
	void itemPutInSlot8StaysThroughOkAndFinish() {
		Main game = Game.start();
		Game.run(game, "give mailboxes:letter", "give minecraft:apple", "use sneak");
		assertInstanceOf(AddItemsScreen.class, game.minecraft.f_91080_);
		// Menu slot 30 is hotbar slot 1; menu slot 0 is the letter's slot 8.
		Game.run(game, "move 30 0", "click Ok");
		assertInstanceOf(WritingLetterScreen.class, game.minecraft.f_91080_);
		assertEquals("Apple", Game.name(Game.slot(game.player().m_21205_(), 8)));
		// Hotbar slot 1 held the apple, so it must now be empty: the apple was moved, not copied.
		assertEquals(true, game.player().m_150109_().m_8020_(1).m_41619_());
		Game.run(game, "click Finish");
		assertEquals(MailboxesModItems.WRITTEN_LETTER, game.player().m_21205_().m_41720_());
		assertEquals("Apple", Game.name(Game.slot(game.player().m_21205_(), 8)));
	}
}
