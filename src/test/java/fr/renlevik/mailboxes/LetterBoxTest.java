/*
 * Checks the letter box end to end. The creative tab lists it, and Steve places it at (0, 64, 0)
 * and puts a written letter in its slot 4. Alex then finds the letter there, the box's saved tag
 * restores it into a new block entity, and Alex takes it out.
 */
package fr.renlevik.mailboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.renlevik.mailboxes.block.entity.LetterBoxBlockEntity;
import fr.renlevik.mailboxes.client.gui.LetterBoxReaderScreen;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.items.CapabilityItemHandler;

import org.junit.jupiter.api.Test;

class LetterBoxTest {
	@Test
	void boxKeepsALetterForTheNextPlayerAndSavesIt() {
		Main game = Game.start();
		assertTrue(game.run("tabs").startsWith("Mailboxes (icon 1 mailboxes:letter_box \"Letter Box\"): [1 mailboxes:letter \"Letter\", 1 mailboxes:letter_box \"Letter Box\"]"));
		Game.run(game, "give mailboxes:letter_box", "give mailboxes:written_letter", "place 0 64 0", "useblock 0 64 0");
		assertInstanceOf(LetterBoxReaderScreen.class, game.minecraft.f_91080_);
		assertTrue(game.run("screen").contains("text: Your new letters"));
		// Menu slot 37 is hotbar slot 1.
		Game.run(game, "move 37 4", "key 256", "player Alex", "useblock 0 64 0");
		assertTrue(game.run("screen").contains("slot 4 (4): 1 mailboxes:written_letter"));

		BlockPos pos = new BlockPos(0, 64, 0);
		CompoundTag saved = game.server.overworld.m_7702_(pos).m_6945_(new CompoundTag());
		LetterBoxBlockEntity loaded = new LetterBoxBlockEntity(pos, game.server.overworld.m_8055_(pos));
		loaded.m_142466_(saved);
		assertEquals("Written Letter", Game.name(loaded.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElseThrow(IllegalStateException::new).getStackInSlot(4)));

		// With nine box slots first, menu slot 9 is the first player slot, inventory index 9.
		Game.run(game, "move 4 9");
		assertEquals("Written Letter", Game.name(game.player().m_150109_().m_8020_(9)));
	}
}
