package fr.renlevik.mailboxes.procedures;

import fr.renlevik.mailboxes.init.MailboxesModItems;
import fr.renlevik.mailboxes.network.MailboxesModVariables;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.CapabilityItemHandler;

/**
 * The annotation registers the class on the Forge event bus, so the static onRightClickItem
 * listener is found without manual registration.
 */
@Mod.EventBusSubscriber
public class LetterItemCheckerProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		Player entity = event.getPlayer();
		// The event is handled only when its hand equals the value of entity.m_7655_(); events for
		// any other hand return without touching the capability.
		if (event.getHand() != entity.m_7655_())
			return;		
		// The event's player is the entity whose held stack is checked and read.
		execute(event, entity);
	}

	/**
	 * Entry point for callers that have no event; it runs the same copy with a null event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Does nothing for a null entity; otherwise every value written below comes from the stack
	 * that m_21205_ returns on a living entity.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Proceeds only when that stack's m_41720_ is WRITTEN_LETTER; a non-living entity is
		// checked against ItemStack.f_41583_ in the same way.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MailboxesModItems.WRITTEN_LETTER) {
			{
				// Each block like this builds a one-off anonymous helper that reads one slot of
				// the held stack's item handler. If the stack exposes no item handler, the helper
				// returns ItemStack.f_41583_ and the text is taken from that.
				String _setval = new Object() {
					public ItemStack getItemStack(int sltid, ItemStack itemstack) {
						// AtomicReference lets the lambda below set the result, because a local
						// variable captured by a lambda must be effectively final.
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						// The requested slot is read from the handler and passed through m_41777_
						// before it leaves the lambda.
						itemstack
								.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(1, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
						.m_41611_().getString();
				// Stores the raw text in tmptextrequired, which the next block uses to pass it to
				// RemoveBracketsProcedure. If the capability is absent, ifPresent skips both the
				// write and the sync.
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = RemoveBracketsProcedure.execute(entity);
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentopenedletterline1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = new Object() {
					public ItemStack getItemStack(int sltid, ItemStack itemstack) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						itemstack
								.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(2, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
						.m_41611_().getString();
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = RemoveBracketsProcedure.execute(entity);
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentopenedletterline2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = new Object() {
					public ItemStack getItemStack(int sltid, ItemStack itemstack) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						itemstack
								.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(3, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
						.m_41611_().getString();
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = RemoveBracketsProcedure.execute(entity);
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentopenedletterline3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = new Object() {
					public ItemStack getItemStack(int sltid, ItemStack itemstack) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						itemstack
								.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(4, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
						.m_41611_().getString();
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = RemoveBracketsProcedure.execute(entity);
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentopenedletterline4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = new Object() {
					public ItemStack getItemStack(int sltid, ItemStack itemstack) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						itemstack
								.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(5, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
						.m_41611_().getString();
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = RemoveBracketsProcedure.execute(entity);
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentopenedletterline5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = new Object() {
					public ItemStack getItemStack(int sltid, ItemStack itemstack) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						itemstack
								.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(6, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
						.m_41611_().getString();
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = RemoveBracketsProcedure.execute(entity);
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentopenedletterline6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = new Object() {
					public ItemStack getItemStack(int sltid, ItemStack itemstack) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						itemstack
								.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(7, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
						.m_41611_().getString();
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = RemoveBracketsProcedure.execute(entity);
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentopenedletterline7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Slot 0 holds the title text; it goes through the same tmptextrequired step after
				// the seven lines and ends up in currentopenedlettertitle.
				String _setval = new Object() {
					public ItemStack getItemStack(int sltid, ItemStack itemstack) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						itemstack
								.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(0, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
						.m_41611_().getString();
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tmptextrequired = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = RemoveBracketsProcedure.execute(entity);
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentopenedlettertitle = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// For slots 8 and 9 the stack itself is kept instead of its text, so no bracket
				// removal runs; currentletteritem0 receives the copy from slot 8.
				ItemStack _setval = new Object() {
					public ItemStack getItemStack(int sltid, ItemStack itemstack) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						itemstack
								.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(8, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentletteritem0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Slot 9 goes to currentletteritem1 in the same way. When the method ends,
				// tmptextrequired still holds the title text from slot 0.
				ItemStack _setval = new Object() {
					public ItemStack getItemStack(int sltid, ItemStack itemstack) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						itemstack
								.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(9, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
				entity.getCapability(MailboxesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentletteritem1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
