/*
 * Holds the mod's logger, id and network channel, and hands out message ids. Each message class
 * calls addNetworkMessage from its common-setup handler. Each call takes the next id, so a
 * message's id depends on the order those handlers run. Client and server must end up with the
 * same ids for the channel to decode each other's messages.
 */
package fr.renlevik.mailboxes;

import fr.renlevik.mailboxes.init.MailboxesModTabs;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.NetworkRegistry;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("mailboxes")
public class MailboxesMod {
	public static final Logger LOGGER = LogManager.getLogger(MailboxesMod.class);
	public static final String MODID = "mailboxes";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both sides must report protocol "1". The two equals checks reject any other version string,
	 * whether it comes from the client or from the server.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * The next free id. It starts at 0 and rises by one for each registered message.
	 */
	private static int messageID = 0;

	public MailboxesMod() {
		// The tab must exist before MailboxesModItems initialises on the item registry event.
		MailboxesModTabs.load();
	}

	/**
	 * Registers one message type on PACKET_HANDLER under the current id, then advances the counter
	 * so the next type gets a different id.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
