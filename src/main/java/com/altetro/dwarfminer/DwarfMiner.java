/*
 * Registers the mod's two entity types and two items through a Registrar and keeps the resulting
 * suppliers in static fields. These fields stay null until register has run, so addToCreativeTabs
 * must come after it. A small server-side queue lets other code defer work: later queues a
 * countdown, and onServerTick counts every task down and runs those that reach zero. place stamps
 * a named structure template into the level unrotated, and the items schedule it through that
 * queue.
 */
package com.altetro.dwarfminer;

import com.altetro.dwarfminer.entity.Dwarf;
import com.altetro.dwarfminer.entity.Nothing;
import com.altetro.dwarfminer.item.DwarfTotemItem;
import com.altetro.dwarfminer.item.EndPortalFixerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

/**
 * The Dwarf Miner content: the mob, the summoning totem, and the End-portal
 * repair item. Registration goes through a {@link Registrar}.
 */
public class DwarfMiner {

    public static Supplier<EntityType<Dwarf>> DWARF;
    public static Supplier<EntityType<Nothing>> NOTHING;
    public static Supplier<Item> DWARF_TOTEM;
    public static Supplier<Item> END_PORTAL_FIXER;

    /**
     * Range over which clients track both entity types, passed to clientTrackingRange in entity.
     */
    public static final int TRACKING_RANGE = 64;

    public static void register(Registrar registrar) {
        DWARF = entity(registrar, "dwarf",
            EntityType.Builder.<Dwarf>of(Dwarf::new, MobCategory.MONSTER).sized(0.6F, 1.2F).fireImmune());
        NOTHING = entity(registrar, "nothing",
            EntityType.Builder.<Nothing>of(Nothing::new, MobCategory.MONSTER).sized(0.1F, 0.1F));
        DWARF_TOTEM = registrar.register(Registries.ITEM, "dwarfmining", key -> new DwarfTotemItem(properties(key)));
        END_PORTAL_FIXER = registrar.register(Registries.ITEM, "end_portal_fixer", key -> new EndPortalFixerItem(properties(key)));
    }

    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> tabs) {
        tabs.accept(CreativeModeTabs.TOOLS_AND_UTILITIES, DWARF_TOTEM);
        tabs.accept(CreativeModeTabs.TOOLS_AND_UTILITIES, END_PORTAL_FIXER);
    }

    private static <T extends Entity> Supplier<EntityType<T>> entity(Registrar registrar, String path, EntityType.Builder<T> builder) {
        // Every entity type gets the same tracking range and an update interval of 3 ticks, and is
        // built with the full namespaced id string of its registration key.
        return registrar.register(Registries.ENTITY_TYPE, path, key -> builder.clientTrackingRange(TRACKING_RANGE).updateInterval(3).build(key.location().toString()));
    }

    /**
     * Ignores the key and returns default properties, so both items share the same plain settings.
     */
    private static Item.Properties properties(ResourceKey<Item> key) {
        return new Item.Properties();
    }

    // --- delayed server work ------------------------------------------------

    private static final List<Task> TASKS = new ArrayList<>();

    private static final class Task {
        int ticks;
        final Runnable action;

        Task(int ticks, Runnable action) {
            this.ticks = ticks;
            this.action = action;
        }
    }

    /**
     * A delay of n runs the action on the n-th following onServerTick call; a delay of zero or
     * less runs it on the next one.
     */
    public static void later(int ticks, Runnable action) {
        TASKS.add(new Task(ticks, action));
    }

    /** Runs the tasks whose delay has run out; call once per server tick. */
    public static void onServerTick(MinecraftServer server) {
        if (TASKS.isEmpty()) {
            return;
        }
        List<Task> due = new ArrayList<>();
        // Each task loses one tick per call, and once its count reaches zero it is copied to due;
        // because due.add returns true, removeIf also drops it. The actions run only after this
        // pass, so an action may call later without touching the list mid-iteration.
        TASKS.removeIf(task -> --task.ticks <= 0 && due.add(task));
        for (Task task : due) {
            task.action.run();
        }
    }

    // --- structures ---------------------------------------------------------

    public static boolean place(ServerLevel level, String structure, BlockPos at) {
        // Returns false when the mod namespace has no template with that name, otherwise the
        // template's own result. Entities in the template are placed too, and flag 2 sends the
        // block changes to clients.
        return level.getStructureManager().get(DwarfMinerMod.id(structure)).map(template -> template.placeInWorld(
            level,
            at,
            at,
            new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
            level.getRandom(),
            2
        )).orElse(false);
    }
}
