/*
 * Covers the writing screen and the letter item. X stores the title and lines in the letter and
 * closes the screen, reopening shows them again, and Finish turns the letter into a written one
 * that keeps them. Escape saves nothing, and copies or saved forms of a letter keep their own
 * slots.
 */
package fr.renlevik.mailboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.renlevik.mailboxes.client.gui.WritingLetterScreen;
import fr.renlevik.mailboxes.init.MailboxesModItems;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.junit.jupiter.api.Test;

class WritingLetterTest {
	@Test
	void xSavesTheFieldsIntoTheLetterAndFinishSealsIt() {
		Main game = Game.start();
		Game.run(game, "give mailboxes:letter", "use");
		assertInstanceOf(WritingLetterScreen.class, game.minecraft.f_91080_);
		// Typing only fills the screen's fields; as the Escape test shows, nothing reaches the
		// letter until X.
		Game.run(game, "click Title", "type Hello", "click Line 1", "type Dear Alex", "click Line 2", "type Bye", "click X");
		assertNull(game.minecraft.f_91080_);
		ItemStack letter = game.player().m_21205_();
		assertEquals("Hello", Game.name(letter));
		// Slot 0 holds a stack of Items.f_42516_ named after the title, and slots 1 and 2 hold the
		// lines as names.
		assertEquals(Items.f_42516_, Game.slot(letter, 0).m_41720_());
		assertEquals(List.of("Hello", "Dear Alex", "Bye"), List.of(Game.name(Game.slot(letter, 0)), Game.name(Game.slot(letter, 1)), Game.name(Game.slot(letter, 2))));

		// Reopening the letter must put the saved names back into the fields.
		String screen = Game.run(game, "use", "screen");
		assertTrue(screen.contains("field Title: Hello") && screen.contains("field Line 1: Dear Alex") && screen.contains("field Line 2: Bye"), screen);
		Game.run(game, "click Finish");
		ItemStack written = game.player().m_21205_();
		assertEquals(MailboxesModItems.WRITTEN_LETTER, written.m_41720_());
		assertEquals("Hello", Game.name(written));
		assertEquals("Dear Alex", Game.name(Game.slot(written, 1)));
	}

	@Test
	void escapeClosesWithoutSaving() {
		Main game = Game.start();
		Game.run(game, "give mailboxes:letter", "use", "click Title", "type Draft", "click Line 1", "type unsaved", "key 256");
		assertNull(game.minecraft.f_91080_);
		assertTrue(Game.slot(game.player().m_21205_(), 1).m_41619_());
	}

	@Test
	void aLetterKeepsItsSlotsWhenCopiedOrSaved() {
		// The returned game is not used; only starting it matters before the letter is built.
		Game.start();
		ItemStack letter = new ItemStack(MailboxesModItems.LETTER);
		letter.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(handler -> ((IItemHandlerModifiable) handler).setStackInSlot(9, new ItemStack(Items.f_42516_)));
		ItemStack copy = letter.m_41777_();
		// loaded goes through a tag and back, copy through m_41777_, and both must still show the
		// item in slot 9.
		ItemStack loaded = ItemStack.m_41712_(letter.m_41739_(new CompoundTag()));
		for (ItemStack other : new ItemStack[] { copy, loaded }) {
			assertEquals(Items.f_42516_, Game.slot(other, 9).m_41720_());
			assertEquals(1, other.m_41741_());
		}
		// Changing the copy's slot 9 stack must leave what the original's slot 9 reports
		// unchanged, so the two don't share contents.
		Game.slot(copy, 9).m_41764_(0);
		assertEquals(1, Game.slot(letter, 9).m_41613_());
	}
}
