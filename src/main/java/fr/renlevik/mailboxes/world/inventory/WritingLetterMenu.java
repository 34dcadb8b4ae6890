package fr.renlevik.mailboxes.world.inventory;

import fr.renlevik.mailboxes.client.gui.WritingLetterScreen;
import fr.renlevik.mailboxes.init.MailboxesModMenus;
import fr.renlevik.mailboxes.procedures.WritingLetterWhenOpenedProcedure;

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

/**
 * The writing screen's menu: no slots, the text lives in the screen's fields.
 */
@Mod.EventBusSubscriber
public class WritingLetterMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public WritingLetterMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(MailboxesModMenus.WRITING_LETTER, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		BlockPos pos = extraData.m_130135_();
		this.x = pos.m_123341_();
		this.y = pos.m_123342_();
		this.z = pos.m_123343_();
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.player.f_36096_ instanceof WritingLetterMenu)
			WritingLetterWhenOpenedProcedure.execute(event.player, WritingLetterScreen.guistate);
	}
}
