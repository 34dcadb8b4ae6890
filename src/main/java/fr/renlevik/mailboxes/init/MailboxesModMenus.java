/*
 * Creates and registers the mod's four menu types and opens them for players. Each type is built
 * from a factory that rebuilds its menu from an extra-data buffer. Each is added to REGISTRY
 * during static initialisation and registered in one batch on the mod-bus menu registry event.
 * open sends a menu to a client through NetworkHooks and builds the server's copy from the same
 * consumer, so both sides start from the same data.
 */
package fr.renlevik.mailboxes.init;

import fr.renlevik.mailboxes.world.inventory.AddItemsMenu;
import fr.renlevik.mailboxes.world.inventory.LetterBoxReaderMenu;
import fr.renlevik.mailboxes.world.inventory.WritingLetterMenu;
import fr.renlevik.mailboxes.world.inventory.WrittenLetterReaderMenu;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fmllegacy.network.IContainerFactory;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MailboxesModMenus {
	private static final List<MenuType<?>> REGISTRY = new ArrayList<>();
	public static final MenuType<WritingLetterMenu> WRITING_LETTER = register("writing_letter",
			(id, inv, extraData) -> new WritingLetterMenu(id, inv, extraData));
	public static final MenuType<AddItemsMenu> ADD_ITEMS = register("add_items",
			(id, inv, extraData) -> new AddItemsMenu(id, inv, extraData));
	public static final MenuType<WrittenLetterReaderMenu> WRITTEN_LETTER_READER = register("written_letter_reader",
			(id, inv, extraData) -> new WrittenLetterReaderMenu(id, inv, extraData));
	public static final MenuType<LetterBoxReaderMenu> LETTER_BOX_READER = register("letter_box_reader",
			(id, inv, extraData) -> new LetterBoxReaderMenu(id, inv, extraData));

	private static <T extends AbstractContainerMenu> MenuType<T> register(String registryname, IContainerFactory<T> containerFactory) {
		MenuType<T> menuType = new MenuType<T>(containerFactory);
		menuType.setRegistryName(registryname);
		REGISTRY.add(menuType);
		return menuType;
	}

	@SubscribeEvent
	public static void registerContainers(RegistryEvent.Register<MenuType<?>> event) {
		event.getRegistry().registerAll(REGISTRY.toArray(new MenuType[0]));
	}

	/**
	 * Opens a menu of this mod for the player. The server's menu is built from the same extraData
	 * that is sent to the client.
	 */
	public static void open(ServerPlayer player, MenuType<?> type, String title, Consumer<FriendlyByteBuf> extraData) {
		NetworkHooks.openGui(player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				// The title string is wrapped as-is, so it is shown literally rather than looked
				// up as a translation key.
				return new TextComponent(title);
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				// The consumer is run once here into a fresh buffer and again when openGui writes
				// the client packet, so it must write the same bytes each time it is called.
				FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
				extraData.accept(packetBuffer);
				// type.create hands the buffer to the factory given to register; for ADD_ITEMS
				// this ends in new AddItemsMenu(id, inv, extraData).
				return type.create(id, inventory, packetBuffer);
			}
		}, extraData);
	}
}
