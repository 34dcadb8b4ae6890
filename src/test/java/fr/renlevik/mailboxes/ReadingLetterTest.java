package fr.renlevik.mailboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.renlevik.mailboxes.client.gui.WrittenLetterReaderScreen;
import fr.renlevik.mailboxes.network.MailboxesModVariables;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ReadingLetterTest {
	@Test
	void readerShowsTheTextAndHandsOutTheAttachment() {
		Main game = Game.start();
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
}
