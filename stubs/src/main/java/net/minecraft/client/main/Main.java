// Stand-in for Minecraft 1.17.1: the example start. It loads the mods, opens a single-player world with the named
// players (the first with permission 4) and reads typed lines; see README.md for the verbs.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game's main, which parses launch options and runs a windowed client, this one keeps a
 * server and one client player in a single process and drives both from typed lines. Each line is
 * followed by one tick. The lines can also switch the client to another named player.
 */
public class Main {
	public final MinecraftServer server;
	public final Minecraft minecraft = Minecraft.m_91087_();
	private final Level clientLevel = new Level(null, true);
	private final Map<ServerPlayer, Integer> chatShown = new HashMap<>();

	public Main(String... names) {
		ModLoader.load();
		server = new MinecraftServer();
		for (int i = 0; i < names.length; i++)
			server.m_6846_().add(new ServerPlayer(server.overworld, names[i], i == 0 ? 4 : 0));
		minecraft.f_91080_ = null;
		minecraft.f_91074_ = new LocalPlayer(clientLevel, server.m_6846_().m_11314_().get(0));
	}

	public static void main(String[] args) throws IOException {
		Main game = new Main(args.length == 0 ? new String[] { "Steve" } : args);
		System.out.println("Playing as " + game.player().m_7755_().getString() + ". Type /helpmailboxes, or a verb: give, select, use, place, useblock, click, type, key, move, tick, screen, inv, tabs, player.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
			System.out.print(game.run(line));
	}

	public ServerPlayer player() {
		return minecraft.f_91074_.serverPlayer;
	}

	/** Runs one typed line, then one game tick (the game goes on meanwhile), and returns its answer and the chat it caused. */
	public String run(String line) {
		StringBuilder out = new StringBuilder();
		try {
			out.append(perform(line.trim()));
			tick();
		} catch (RuntimeException e) {
			out.append("error: ").append(e).append('\n');
		}
		minecraft.f_91074_.syncInventory();
		for (ServerPlayer p : server.m_6846_().m_11314_()) {
			for (int i = chatShown.getOrDefault(p, 0); i < p.chat.size(); i++)
				out.append('[').append(p.m_7755_().getString()).append("] ").append(p.chat.get(i)).append('\n');
			chatShown.put(p, p.chat.size());
		}
		return out.toString();
	}

	private String perform(String line) {
		String[] words = line.split(" ");
		String rest = line.substring(words[0].length()).trim();
		ServerPlayer player = player();
		Screen screen = minecraft.f_91080_;
		switch (line.startsWith("/") ? "/" : words[0]) {
			case "" -> {
				return "";
			}
			case "/" -> server.performCommand(player.createCommandSourceStack(player.permissionLevel), line);
			case "give" -> {
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1]));
				if (item == null)
					return "Unknown item " + words[1] + "\n";
				ItemStack stack = new ItemStack(item, words.length > 2 ? Integer.parseInt(words[2]) : 1);
				return player.m_150109_().m_36054_(stack) ? "Gave " + stack + "\n" : "Inventory full\n";
			}
			case "select" -> player.m_150109_().f_35977_ = Integer.parseInt(words[1]);
			case "use" -> use(player, rest.equals("sneak"));
			case "place" -> {
				if (!(player.m_21205_().m_41720_() instanceof BlockItem blockItem))
					return "Not holding a block\n";
				// Sets the block directly, skipping the placement checks, events and sounds that
				// the game's block item use applies.
				player.f_19853_.m_7731_(pos(words), blockItem.m_40614_().m_49966_(), 3);
				player.m_21205_().m_41774_(1);
			}
			case "useblock" -> {
				BlockState state = player.f_19853_.m_8055_(pos(words));
				// Calls the block's use directly, with no RightClickBlock event and no sneak or
				// held-item check, unlike the server.
				state.m_60734_().m_6227_(state, player.f_19853_, pos(words), player, InteractionHand.MAIN_HAND, new BlockHitResult());
			}
			case "click" -> {
				for (AbstractWidget widget : screenOrFail(screen).f_96540_)
					if (widget.m_6035_().getString().equals(rest))
						return screen.m_6375_(widget.f_93620_ + widget.f_93618_ / 2.0, widget.f_93621_ + widget.f_93619_ / 2.0, 0) ? "" : "Nothing took the click\n";
				return "No widget " + rest + "\n";
			}
			case "type" -> {
				for (char c : rest.toCharArray())
					screenOrFail(screen).m_5534_(c, 0);
			}
			case "key" -> screenOrFail(screen).m_7933_(Integer.parseInt(words[1]), 0, 0);
			case "move" -> {
				return player.f_36096_.moveStack(Integer.parseInt(words[1]), Integer.parseInt(words[2])) ? "" : "Can't move that\n";
			}
			case "tick" -> {
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
					tick();
			}
			case "screen" -> {
				return screen == null ? "No screen open\n" : describe(screenOrFail(screen));
			}
			case "inv" -> {
				return inventory(player);
			}
			case "tabs" -> {
				StringBuilder out = new StringBuilder();
				for (CreativeModeTab tab : CreativeModeTab.f_40748_) {
					NonNullList<ItemStack> items = NonNullList.m_122779_();
					tab.m_6151_(items);
					out.append(tab.m_40786_().getString()).append(" (icon ").append(tab.m_6976_()).append("): ").append(items).append('\n');
				}
				return out.toString();
			}
			case "player" -> {
				ServerPlayer other = server.m_6846_().m_11255_(rest);
				if (other == null)
					return "No player " + rest + "\n";
				player.m_6915_();
				minecraft.f_91074_ = new LocalPlayer(clientLevel, other);
				return "Playing as " + rest + "\n";
			}
			default -> {
				return "Unknown verb " + words[0] + "\n";
			}
		}
		return "";
	}

	private static BlockPos pos(String[] words) {
		return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private static Screen screenOrFail(Screen screen) {
		if (screen == null)
			throw new IllegalStateException("No screen open");
		return screen;
	}

	/** As the server handles a use-item packet: the Forge event, then the item's use. */
	public static void use(ServerPlayer player, boolean sneaking) {
		player.setShiftKeyDown(sneaking);
		// The event's cancellation is not checked here, unlike the server, which skips the item's
		// use when a handler cancels it.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
		ItemStack stack = player.m_21205_();
		if (!stack.m_41619_()) {
			InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
			player.m_21008_(InteractionHand.MAIN_HAND, result.m_19095_());
		}
		player.setShiftKeyDown(false);
	}

	/** One game tick: each player's tick events and menu sync on the server, then the client's screen tick. */
	public void tick() {
		for (ServerPlayer player : server.m_6846_().m_11314_()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			// Menu changes are broadcast from here, where the game does it inside each server
			// player's own tick.
			player.f_36096_.m_38946_();
		}
		if (minecraft.f_91080_ != null)
			minecraft.f_91080_.m_96624_();
	}

	/** The strings the screen draws, its widgets, and the slots of its menu that hold something or are its own. */
	public static String describe(Screen screen) {
		StringBuilder out = new StringBuilder("screen " + screen.getClass().getSimpleName() + "\n");
		PoseStack poseStack = new PoseStack();
		screen.m_6305_(poseStack, 0, 0, 0);
		for (String text : poseStack.drawn)
			out.append("  text: ").append(text).append('\n');
		for (AbstractWidget widget : screen.f_96540_)
			if (widget instanceof EditBox box)
				out.append("  field ").append(box.m_6035_().getString()).append(box.m_93696_() ? " (focused)" : "").append(": ").append(box.m_94155_()).append('\n');
			else
				out.append("  button ").append(widget.m_6035_().getString()).append('\n');
		if (screen instanceof AbstractContainerScreen<?> containerScreen) {
			AbstractContainerMenu menu = containerScreen.getMenu();
			Map<?, ?> own = menu instanceof Supplier<?> supplier && supplier.get() instanceof Map<?, ?> map ? map : Map.of();
			for (Slot slot : menu.f_38839_) {
				Object key = own.entrySet().stream().filter(e -> e.getValue() == slot).map(Map.Entry::getKey).findFirst().orElse(null);
				if (key != null || slot.m_6657_())
					out.append("  slot ").append(slot.f_40219_).append(key != null ? " (" + key + ")" : "").append(": ").append(slot.m_7993_()).append('\n');
			}
		}
		return out.toString();
	}

	/** Each non-empty inventory slot, the hand marked, with what each item's own slots hold. */
	public static String inventory(ServerPlayer player) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			ItemStack stack = player.m_150109_().m_8020_(i);
			if (stack.m_41619_())
				continue;
			out.append(i == player.m_150109_().f_35977_ ? "* " : "  ").append(i).append(": ").append(stack).append('\n');
			List<String> inner = new ArrayList<>();
			stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(handler -> describe(handler, inner));
			for (String line : inner)
				out.append("      ").append(line).append('\n');
		}
		return out.length() == 0 ? "Inventory empty\n" : out.toString();
	}

	private static void describe(IItemHandler handler, List<String> lines) {
		for (int slot = 0; slot < handler.getSlots(); slot++)
			if (!handler.getStackInSlot(slot).m_41619_())
				lines.add("slot " + slot + ": " + handler.getStackInSlot(slot));
	}
}
