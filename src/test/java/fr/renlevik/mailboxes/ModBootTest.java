/*
 * Boots the game once and checks what the mod registers: five items, three blocks and the
 * letter_box block entity. It also checks that the mod's menu types open exactly the four
 * mailboxes screens on the client, and that exactly four top-level commands exist, with
 * /helpmailboxes answering.
 */
package fr.renlevik.mailboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.renlevik.mailboxes.client.gui.AddItemsScreen;
import fr.renlevik.mailboxes.client.gui.LetterBoxReaderScreen;
import fr.renlevik.mailboxes.client.gui.WritingLetterScreen;
import fr.renlevik.mailboxes.client.gui.WrittenLetterReaderScreen;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModBootTest {
	@Test
	void loaderRegistersTheModAndItAnswersHelp() {
		Main game = Game.start();
		for (String item : List.of("letter", "written_letter", "letter_box", "bounding_box", "letter_box_filled"))
			assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mailboxes", item)), item);
		for (String block : List.of("letter_box", "bounding_box", "letter_box_filled"))
			assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("mailboxes", block)), block);
		assertNotNull(ForgeRegistries.BLOCK_ENTITIES.getValue(new ResourceLocation("mailboxes", "letter_box")));
		// Only menu types in the mailboxes namespace are mapped. Collecting into a set means order
		// doesn't matter, and the check is on simple class names.
		Set<String> screens = ForgeRegistries.CONTAINERS.getValues().stream().filter(type -> type.getRegistryName().m_135827_().equals("mailboxes")).map(type -> screenOf(game, type)).collect(Collectors.toSet());
		assertEquals(Set.of(WritingLetterScreen.class.getSimpleName(), AddItemsScreen.class.getSimpleName(), WrittenLetterReaderScreen.class.getSimpleName(), LetterBoxReaderScreen.class.getSimpleName()), screens);
		// Reads the dispatcher's top-level names, so a command registered twice still counts once,
		// while any extra top-level command fails the check.
		Set<String> commands = game.server.dispatcher.getRoot().getChildren().stream().map(node -> node.getName()).collect(Collectors.toSet());
		assertEquals(Set.of("attachitem", "helpmailboxes", "duplicatemb", "sendletter"), commands);
		assertTrue(game.run("/helpmailboxes").contains("[Steve] /sendletter <player>"));
	}

	/** The screen the client opens for a menu of this type, built as the client builds it. */
	private static String screenOf(Main game, MenuType<?> type) {
		// Every MailboxesMenu constructor reads a BlockPos from the front of the buffer, so one is
		// written first. A fresh buffer is built per call because reading advances through it.
		FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(new BlockPos(0, 0, 0));
		data.writeByte(0);
		// The inventory comes from the client's local player, the one the screens are built for.
		Inventory inventory = game.minecraft.f_91074_.m_150109_();
		return MenuScreens.create(type.create(1, inventory, data), inventory, new TextComponent("")).getClass().getSimpleName();
	}
}
