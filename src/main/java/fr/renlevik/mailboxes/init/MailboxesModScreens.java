/*
 * On the client only, binds each of the four menu types from MailboxesModMenus to the constructor
 * of its screen class during client setup.
 */
package fr.renlevik.mailboxes.init;

import fr.renlevik.mailboxes.client.gui.AddItemsScreen;
import fr.renlevik.mailboxes.client.gui.LetterBoxReaderScreen;
import fr.renlevik.mailboxes.client.gui.WritingLetterScreen;
import fr.renlevik.mailboxes.client.gui.WrittenLetterReaderScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MailboxesModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers the bindings so they run on the main thread rather than alongside
		// other mods' parallel setup work.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(MailboxesModMenus.WRITING_LETTER, WritingLetterScreen::new);
			MenuScreens.m_96206_(MailboxesModMenus.ADD_ITEMS, AddItemsScreen::new);
			MenuScreens.m_96206_(MailboxesModMenus.WRITTEN_LETTER_READER, WrittenLetterReaderScreen::new);
			MenuScreens.m_96206_(MailboxesModMenus.LETTER_BOX_READER, LetterBoxReaderScreen::new);
		});
	}
}
