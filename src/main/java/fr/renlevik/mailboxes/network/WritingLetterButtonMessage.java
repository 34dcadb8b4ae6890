/*
 * Message for the writing screen's two buttons, with the same four-int format and queued server
 * flow as AddItemsButtonMessage. The message carries only the button id and the position. The
 * server handler passes WritingLetterScreen.guistate, a static map on the screen class, to the
 * procedures. On the server they therefore see that class's map, not anything the client typed.
 */
package fr.renlevik.mailboxes.network;

import fr.renlevik.mailboxes.MailboxesMod;
import fr.renlevik.mailboxes.client.gui.WritingLetterScreen;
import fr.renlevik.mailboxes.procedures.WritingLetterOnCloseButtonClickedProcedure;
import fr.renlevik.mailboxes.procedures.WritingLetterOnFinishButtonClickedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WritingLetterButtonMessage {
	private final int buttonID, x, y, z;

	public WritingLetterButtonMessage(FriendlyByteBuf buffer) {
		// The reads follow buffer's write order: buttonID, x, y, z.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public WritingLetterButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(WritingLetterButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(WritingLetterButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued onto the main thread. On the server getSender is the player who clicked.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * 0 is [X] (save and close), 1 is Finish.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Two separate checks: ids other than 0 and 1 do nothing. For 0, a null entity stops at
		// the close procedure's null check.
		if (buttonID == 0)
			WritingLetterOnCloseButtonClickedProcedure.execute(x, y, z, entity, WritingLetterScreen.guistate);
		if (buttonID == 1)
			WritingLetterOnFinishButtonClickedProcedure.execute(x, y, z, entity, WritingLetterScreen.guistate);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered during common setup and given the next id from MailboxesMod.
		MailboxesMod.addNetworkMessage(WritingLetterButtonMessage.class, WritingLetterButtonMessage::buffer, WritingLetterButtonMessage::new, WritingLetterButtonMessage::handler);
	}
}
