/*
 * Plays a mod loader for a client outside the game, then runs a short session. load reads the mod
 * id from the chosen loader's mods.toml and constructs the class whose @Mod names that id. It then
 * posts registration, attribute, creative tab and renderer events to the mod bus, keeping tab
 * contents in TABS and built renderers in RENDERERS. tick brackets one level tick with server tick
 * events, picking the bus by the forge flag that load sets. main loads, prints what got
 * registered, builds a stone wall and a ring of portal frames, uses both items and prints counts
 * at set ticks.
 */
package example;

import com.altetro.dwarfminer.DwarfMiner;
import com.altetro.dwarfminer.DwarfMinerMod;
import com.altetro.dwarfminer.entity.Dwarf;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Does the host's part: load plays the loader for a client, tick one server tick, main a session. */
public class Host {

  /**
   * Filled by load in posting order; each value is the event's own item list, not a copy.
   */
  public static final Map<ResourceKey<CreativeModeTab>, List<ItemLike>> TABS = new LinkedHashMap<>();
  public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
  private static final MinecraftServer SERVER = new MinecraftServer();
  /**
   * Set by load; before that, tick takes the NeoForge branch.
   */
  private static boolean forge;

  public static void load(String loader) throws Exception {
    // Any other name plays NeoForge.
    forge = loader.equals("forge");
    String toml = forge ? "/META-INF/mods.toml" : "/META-INF/neoforge.mods.toml";
    // The greedy .* makes the last modId="..." in the file win, so modId="abc" gives abc; without
    // a match the whole text is kept.
    String id = new String(Host.class.getResourceAsStream(toml).readAllBytes()).replaceAll("(?s).*modId=\"([^\"]+)\".*", "$1");
    IEventBus bus = BusBuilder.builder().build();
    // For Forge the bus built above goes unused; for NeoForge it is both the bus handed to the mod
    // and the one posted to.
    Consumer<Event> modBus = forge ? FMLJavaModLoadingContext.get().getModEventBus()::post : bus::post;
    if (forge) {
      // Set before the mod is constructed, so construction already sees a client.
      FMLEnvironment.dist = net.minecraftforge.api.distmarker.Dist.CLIENT;
    }
    // Constructs the classes beside the mod whose @Mod, of the loader played, names the id.
    Path root = Path.of(DwarfMinerMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : (Iterable<Path>)files.filter(f -> f.toString().endsWith(".class"))::iterator) {
        // Turns the path into a binary name, so com/a/B.class becomes com.a.B.class, and the next
        // line cuts the six characters of ".class".
        String name = root.relativize(file).toString().replace(File.separatorChar, '.');
        // initialize is false, so scanning runs no static initializer; a class is initialised only
        // if it is constructed below.
        Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader());
        var forgeMod = type.getAnnotation(net.minecraftforge.fml.common.Mod.class);
        var neoForgeMod = type.getAnnotation(Mod.class);
        // Only the played loader's annotation counts, and only when its value equals the id; Forge
        // needs a public no-argument constructor, NeoForge one taking the IEventBus.
        if (forge && forgeMod != null && forgeMod.value().equals(id)) {
          type.getConstructor().newInstance();
        } else if (!forge && neoForgeMod != null && neoForgeMod.value().equals(id)) {
          type.getConstructor(IEventBus.class).newInstance(bus);
        }
      }
    }
    // Entity types are registered before items.
    for (var registry : List.of(Registries.ENTITY_TYPE, Registries.ITEM)) {
      modBus.accept(forge ? new net.minecraftforge.registries.RegisterEvent(registry) : new RegisterEvent(registry));
    }
    modBus.accept(forge ? new net.minecraftforge.event.entity.EntityAttributeCreationEvent() : new EntityAttributeCreationEvent());
    for (var tab : List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.TOOLS_AND_UTILITIES)) {
      var contents = forge ? new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(tab) : new BuildCreativeModeTabContentsEvent(tab);
      modBus.accept(contents);
      TABS.put(tab, contents.items);
    }
    // Layers and renderers are both collected before any renderer is built.
    var layers = forge ? new net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions() : new EntityRenderersEvent.RegisterLayerDefinitions();
    var renderers = forge ? new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers() : new EntityRenderersEvent.RegisterRenderers();
    modBus.accept(layers);
    modBus.accept(renderers);
    var context = new EntityRendererProvider.Context(layers.layers);
    // Each provider runs once with the same context; baking a layer missing from layers.layers
    // throws and aborts load.
    renderers.renderers.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
  }

  /**
   * Forge sees START before the level tick and END after it; NeoForge sees only Post, after it.
   */
  public static void tick(ServerLevel level) {
    if (forge) {
      MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, SERVER));
    }
    level.tick();
    if (forge) {
      MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, SERVER));
    } else {
      NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(SERVER));
    }
  }

  public static void main(String[] args) throws Exception {
    load(args.length > 0 ? args[0] : "neoforge");
    RENDERERS.forEach((type, renderer) -> System.out.printf("entity type %s: %s x %s, %s, texture %s%n",
      type.id(), type.width(), type.height(), renderer.getClass().getSimpleName(), renderer.getTextureLocation(null)));
    System.out.println("items " + Registry.of(Registries.ITEM).keySet());
    TABS.forEach((tab, items) -> System.out.println("tab " + tab.location() + ": " + items.stream().map(item -> item.getClass().getSimpleName()).toList()));

    // Stone down to a bedrock floor at y = 0, and a ring of 12 End portal frames.
    ServerLevel level = new ServerLevel();
    // A wall one block thick at z = 0, running x -8 to 64 and y 0 to 64.
    for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-8, 0, 0), new BlockPos(64, 64, 0))) {
      level.setBlock(pos, (pos.y() == 0 ? Blocks.BEDROCK : Blocks.STONE).defaultBlockState(), 3);
    }
    for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(100, 64, 100), new BlockPos(104, 64, 104))) {
      // In 100..104 only 100 and 104 are multiples of 4, so this keeps cells where exactly one of
      // x and z is. Corners and the inside are skipped, leaving 3 cells on each of the 4 edges,
      // e.g. (101, 64, 100).
      if (pos.x() % 4 == 0 != (pos.z() % 4 == 0)) {
        level.setBlock(pos, Blocks.END_PORTAL_FRAME.defaultBlockState(), 3);
      }
    }
    Player player = new Player();
    BlockPos ground = new BlockPos(0, 64, 0);
    BlockPos frame = new BlockPos(101, 64, 100);
    ItemStack stack = new ItemStack(DwarfMiner.END_PORTAL_FIXER.get(), 16);
    System.out.println("totem on " + ground + ": " + DwarfMiner.DWARF_TOTEM.get().useOn(new UseOnContext(level, player, null, ground)) + ", "
      + player.actionBar + ", cooldowns " + player.getCooldowns().values() + "; fixer on " + frame + ": "
      + DwarfMiner.END_PORTAL_FIXER.get().useOn(new UseOnContext(level, player, stack, frame)) + ", " + stack.getCount() + " left");
    // Collected once, right after the totem use; later lines count only these dwarfs.
    List<Dwarf> dwarfs = level.getEntitiesOfClass(Dwarf.class, new AABB(ground).inflate(16));
    for (int tick = 0; tick <= 1320; tick++) {
      // Printed before the tick of that number runs.
      if (tick == 0 || tick == 20 || tick == 1300 || tick == 1320) {
        // A step leaves air above it in the stone.
        long steps = IntStream.range(0, 64).filter(i -> level.getBlockState(ground.offset(-4 + i, -1 - i, 0)).is(Blocks.AIR)).count();
        // A 20 by 20 square at y 64, x 91 to 110 and z 90 to 109, holding the whole ring.
        long frames = IntStream.range(0, 400).filter(i -> level.getBlockState(frame.offset(i % 20 - 10, 0, i / 20 - 10)).is(Blocks.END_PORTAL_FRAME)).count();
        System.out.printf("tick %d: %d steps, %d frames, %d of %d dwarfs brought alive%n", tick, steps, frames, dwarfs.stream().filter(Dwarf::isAlive).count(), dwarfs.size());
      }
      tick(level);
    }
  }
}
