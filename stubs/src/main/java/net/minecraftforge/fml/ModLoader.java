// Stand-in for Forge 37 (Minecraft 1.17.1): only the members the mailboxes mod and its host call.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Finds each mod through its META-INF/mods.toml on the class path, registers the @SubscribeEvent statics of its
 * @Mod.EventBusSubscriber classes on the MOD or FORGE bus, constructs its @Mod class, then fires the registry
 * events, common and client setup, and loads the en_us tables.
 */
public class ModLoader {
	public static String activeNamespace = "minecraft";
	public static final EventBus MOD_BUS = new EventBus();
	public static final List<String> MOD_IDS = new ArrayList<>();

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static synchronized void load() {
		if (!ForgeRegistries.ITEMS.getValues().isEmpty())
			return;
		// Only these few vanilla blocks and items exist here, unlike Minecraft's full registries.
		ForgeRegistries.BLOCKS.register(Blocks.f_50016_);
		ForgeRegistries.ITEMS.registerAll(Items.f_41852_, Items.f_42516_);
		ForgeRegistries.ITEMS.registerAll(new Item(new Item.Properties()).setRegistryName("minecraft:diamond"), new Item(new Item.Properties()).setRegistryName("minecraft:apple"));
		try {
			ClassLoader loader = ModLoader.class.getClassLoader();
			for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				Path root = toml.getProtocol().equals("jar") ? FileSystems.newFileSystem(toml.toURI(), Map.of()).getPath("/") : Path.of(toml.toURI()).getParent().getParent();
				List<Class<?>> classes = new ArrayList<>();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
						String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
						classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
					}
				}
				Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8).split("\\[\\[dependencies")[0]);
				while (modId.find()) {
					activeNamespace = modId.group(1);
					MOD_IDS.add(activeNamespace);
					for (Class<?> type : classes) {
						Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
						// Every subscriber is registered whatever its Dist list says, unlike
						// Forge, which skips those not meant for the running side.
						if (subscriber != null)
							(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
					}
					for (Class<?> type : classes)
						if (type.getAnnotation(Mod.class) != null && type.getAnnotation(Mod.class).value().equals(activeNamespace))
							type.getConstructor().newInstance();
				}
			}
			// Only these four registries get a Register event, unlike Forge, which fires one for
			// every registry.
			MOD_BUS.post(new RegistryEvent.Register(Block.class, ForgeRegistries.BLOCKS));
			MOD_BUS.post(new RegistryEvent.Register(Item.class, ForgeRegistries.ITEMS));
			MOD_BUS.post(new RegistryEvent.Register(BlockEntityType.class, ForgeRegistries.BLOCK_ENTITIES));
			MOD_BUS.post(new RegistryEvent.Register(MenuType.class, ForgeRegistries.CONTAINERS));
			MOD_BUS.post(new FMLCommonSetupEvent());
			// Client setup fires on every load here, where Forge fires it only on a client.
			MOD_BUS.post(new FMLClientSetupEvent());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException | URISyntaxException e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
		List<String> namespaces = new ArrayList<>(MOD_IDS);
		namespaces.add(0, "minecraft");
		Language.load(namespaces);
	}
}
