/*
 * Runs the mod's chat commands as typed by Steve and Alex and checks both what they print and what
 * they do to inventories. /attachitem swaps the held item with a slot of a letter found by its
 * title. /duplicatemb copies the held letter, and only for a player allowed to use it. /sendletter
 * moves a held written letter to another online player, answering with a reason when it can't.
 */
package fr.renlevik.mailboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.renlevik.mailboxes.init.MailboxesModItems;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class CommandsTest {
	/** Steve holds a letter titled Note, and a diamond and an apple in hotbar slots 1 and 2. */
	private static Main withLetter() {
		Main game = Game.start();
		// The title typed here is the name the commands find the letter by. X saves it while
		// leaving the item a plain letter.
		Game.run(game, "give mailboxes:letter", "give minecraft:diamond", "give minecraft:apple", "use", "click Title", "type Note", "click X");
		return game;
	}

	@Test
	void helpmailboxesTellsEachTopic() {
		String out = Game.start().run("/helpmailboxes");
		assertEquals(6, out.split("\n").length, out);
		assertTrue(out.contains("[Steve] /attachitem <letter name> <slot>") && out.contains("[Steve] Write: "), out);
	}

	@Test
	void attachitemSwapsTheHandWithTheLetterSlot() {
		Main game = withLetter();
		// Command slot n maps to letter slot 8 + n. Slot 1 puts the diamond in letter slot 9, and
		// the bare form below uses slot 0, which is letter slot 8.
		assertTrue(Game.run(game, "select 1", "/attachitem Note 1").contains("attached to the letter Note, slot 1."));
		// Later checks read this same stack, so they hold only while the commands change the
		// letter in place.
		ItemStack letter = game.player().m_150109_().m_8020_(0);
		assertEquals("Diamond", Game.name(Game.slot(letter, 9)));
		assertTrue(game.player().m_21205_().m_41619_());

		assertTrue(Game.run(game, "select 2", "/attachitem Note 1").contains("already held an item"));
		assertEquals("Apple", Game.name(Game.slot(letter, 9)));
		assertEquals("Diamond", Game.name(game.player().m_21205_()));

		assertTrue(game.run("/attachitem Note").contains("slot 0."));
		assertEquals("Diamond", Game.name(Game.slot(letter, 8)));

		assertTrue(game.run("/attachitem Unknown 1").contains("[Steve] No letter of that name"));
	}

	@Test
	void duplicatembCopiesTheLetterForOperatorsOnly() {
		Main game = withLetter();
		assertTrue(game.run("/duplicatemb").contains("[Steve] The letter in your hand has been duplicated."));
		ItemStack copy = game.player().m_150109_().m_8020_(3);
		assertEquals(MailboxesModItems.LETTER, copy.m_41720_());
		assertEquals("Note", Game.name(Game.slot(copy, 0)));

		// Alex fails the command's requirement, so the command is unknown to him and nothing is
		// added to his inventory.
		assertTrue(Game.run(game, "player Alex", "/duplicatemb").contains("[Alex] Unknown or incomplete command"));
		assertTrue(game.player().m_150109_().m_8020_(0).m_41619_());
	}

	@Test
	void sendletterMovesTheWrittenLetterOrSaysWhyNot() {
		Main game = withLetter();
		assertTrue(game.run("/sendletter Alex").contains("[Steve] Hold a Written Letter"));
		Game.run(game, "use", "click Finish");
		// Both the bare command and the name form give the same answer when no online player
		// matches.
		assertTrue(game.run("/sendletter").contains("[Steve] No such player is online."));
		assertTrue(game.run("/sendletter name Bob").contains("[Steve] No such player is online."));
		String out = game.run("/sendletter Alex");
		assertTrue(out.contains("[Steve] Your letter was sent to Alex.") && out.contains("[Alex] You received a letter from Steve."), out);
		assertTrue(game.player().m_21205_().m_41619_());
		ItemStack received = game.server.m_6846_().m_11255_("Alex").m_150109_().m_8020_(0);
		assertEquals("Note", Game.name(Game.slot(received, 0)));

		Game.run(game, "player Alex");
		assertTrue(game.run("/sendletter name Steve").contains("[Steve] You received a letter from Alex."));
	}
}
