/*
 * Per-player values shared by the letter screens and procedures. A PlayerVariables object is
 * attached to every real player, changed on the server and pushed to that player's client by a
 * sync message. The message carries the values as one tag, built by writeNBT and read by readNBT,
 * so a field missing from either method never reaches the client. Callers set fields and then call
 * syncPlayerVariables themselves; nothing here sends on its own.
 */
package fr.renlevik.mailboxes.network;

import fr.renlevik.mailboxes.MailboxesMod;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MailboxesModVariables {
	/**
	 * Capability looked up by its token. The provider's getCapability compares against this same
	 * object.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registered during common setup on the shared channel, drawing from the same id counter
		// as the button messages.
		MailboxesMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Declared with no bus, so it listens on the default Forge bus, where entity capability
	 * attachment is fired.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Fake players get no variables, so lookups on them find nothing and ifPresent
			// callbacks are skipped.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("mailboxes", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Cached optional over the one instance, so every lookup changes the same object.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public String tmptextrequired = "";
		public String currentopenedlettertitle = "";
		public String currentopenedletterline1 = "";
		public String currentopenedletterline2 = "";
		public String currentopenedletterline3 = "";
		public String currentopenedletterline4 = "";
		public String currentopenedletterline5 = "";
		public String currentopenedletterline6 = "";
		public String currentopenedletterline7 = "";
		public ItemStack currentletteritem0 = ItemStack.f_41583_;
		public ItemStack currentletteritem1 = ItemStack.f_41583_;
		public double opened = 0;
		public boolean redirectedfromok = false;

		/**
		 * Sends these values to the player's own client; a call on the client does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			// Only a server player has a client connection to send to. The message wraps this very
			// object.
			if (entity instanceof ServerPlayer serverPlayer)
				MailboxesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Writes field by field. Each key is the field name, and readNBT must use exactly the same
		 * keys.
		 */
		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128359_("tmptextrequired", tmptextrequired);
			nbt.m_128359_("currentopenedlettertitle", currentopenedlettertitle);
			nbt.m_128359_("currentopenedletterline1", currentopenedletterline1);
			nbt.m_128359_("currentopenedletterline2", currentopenedletterline2);
			nbt.m_128359_("currentopenedletterline3", currentopenedletterline3);
			nbt.m_128359_("currentopenedletterline4", currentopenedletterline4);
			nbt.m_128359_("currentopenedletterline5", currentopenedletterline5);
			nbt.m_128359_("currentopenedletterline6", currentopenedletterline6);
			nbt.m_128359_("currentopenedletterline7", currentopenedletterline7);
			// Each stack is saved as a nested tag holding its own data.
			nbt.m_128365_("currentletteritem0", currentletteritem0.m_41739_(new CompoundTag()));
			nbt.m_128365_("currentletteritem1", currentletteritem1.m_41739_(new CompoundTag()));
			nbt.m_128347_("opened", opened);
			nbt.m_128379_("redirectedfromok", redirectedfromok);
			return nbt;
		}

		public void readNBT(CompoundTag nbt) {
			tmptextrequired = nbt.m_128461_("tmptextrequired");
			currentopenedlettertitle = nbt.m_128461_("currentopenedlettertitle");
			currentopenedletterline1 = nbt.m_128461_("currentopenedletterline1");
			currentopenedletterline2 = nbt.m_128461_("currentopenedletterline2");
			currentopenedletterline3 = nbt.m_128461_("currentopenedletterline3");
			currentopenedletterline4 = nbt.m_128461_("currentopenedletterline4");
			currentopenedletterline5 = nbt.m_128461_("currentopenedletterline5");
			currentopenedletterline6 = nbt.m_128461_("currentopenedletterline6");
			currentopenedletterline7 = nbt.m_128461_("currentopenedletterline7");
			currentletteritem0 = ItemStack.m_41712_(nbt.m_128469_("currentletteritem0"));
			currentletteritem1 = ItemStack.m_41712_(nbt.m_128469_("currentletteritem1"));
			opened = nbt.m_128459_("opened");
			redirectedfromok = nbt.m_128471_("redirectedfromok");
		}
	}

	public static class PlayerVariablesSyncMessage {
		public final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Builds a fresh PlayerVariables on the receiving side and fills it from the tag in
			// the buffer.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// The whole state travels as one tag, written here and read back by the buffer
			// constructor.
			buffer.m_130079_(message.data.writeNBT());
		}

		/**
		 * On the client, copies the values into the client player's own variables.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// A null sender means the message came from the server, so the copy only happens
				// on the client. A copy sent by a client is dropped.
				if (context.getSender() == null)
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data.writeNBT()));
			});
			context.setPacketHandled(true);
		}
	}
}
