/*
 * Message for a button on the attachments screen. The client sends a button id and a position, and
 * the server runs the matching procedure on its main thread. The wire format is four ints in the
 * order buttonID, x, y, z. buffer writes them and the buffer constructor reads them back, so the
 * two must change together.
 */
package fr.renlevik.mailboxes.network;

import fr.renlevik.mailboxes.MailboxesMod;
import fr.renlevik.mailboxes.procedures.AddItemsOnOkButtonClickedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AddItemsButtonMessage {
	private final int buttonID, x, y, z;

	public AddItemsButtonMessage(FriendlyByteBuf buffer) {
		// Java evaluates the arguments left to right, so the reads come back in the order buffer
		// writes them, buttonID first.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public AddItemsButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(AddItemsButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(AddItemsButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Network handlers run off the main thread, so the action is queued. On the server
		// getSender is the player who clicked.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		// Marks the packet handled at once, before the queued work has run.
		context.setPacketHandled(true);
	}

	/**
	 * 0 is Ok: back to the writing screen.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Any other id does nothing. A null entity is stopped by the procedure's own null check.
		if (buttonID == 0)
			AddItemsOnOkButtonClickedProcedure.execute(x, y, z, entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Takes the next id from MailboxesMod's shared counter, so the id depends on when this
		// handler runs relative to the other message classes.
		MailboxesMod.addNetworkMessage(AddItemsButtonMessage.class, AddItemsButtonMessage::buffer, AddItemsButtonMessage::new, AddItemsButtonMessage::handler);
	}
}
