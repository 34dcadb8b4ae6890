package fr.renlevik.mailboxes.world.inventory;

import fr.renlevik.mailboxes.init.MailboxesModMenus;
import fr.renlevik.mailboxes.procedures.WrittenLetterReaderWhenClosedProcedure;
import fr.renlevik.mailboxes.procedures.WrittenLetterReaderWhenOpenedProcedure;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slots 8 and 9 of a handler of its own, which WrittenLetterReaderWhenOpenedProcedure keeps in step
 * with the held letter's attachments, then the player's inventory. Being copies, they are not
 * handed to the player on close.
 */
@Mod.EventBusSubscriber
public class WrittenLetterReaderMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public WrittenLetterReaderMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(MailboxesModMenus.WRITTEN_LETTER_READER, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		BlockPos pos = extraData.m_130135_();
		this.x = pos.m_123341_();
		this.y = pos.m_123342_();
		this.z = pos.m_123343_();
		ItemStackHandler internal = new ItemStackHandler(10);
		this.customSlots.put(8, this.m_38897_(new SlotItemHandler(internal, 8, 119, 95)));
		this.customSlots.put(9, this.m_38897_(new SlotItemHandler(internal, 9, 137, 95)));
		MailboxesModMenus.addPlayerSlots(this::m_38897_, inv, 57, 120);
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		WrittenLetterReaderWhenClosedProcedure.execute(entity);
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.player.f_36096_ instanceof WrittenLetterReaderMenu)
			WrittenLetterReaderWhenOpenedProcedure.execute(event.player);
	}
}
