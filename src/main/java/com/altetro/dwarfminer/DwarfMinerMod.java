/*
 * Common entry points: init forwards registration to DwarfMiner and must run before
 * addToCreativeTabs, whose item suppliers it fills in. id builds every mod resource location under
 * the dwarf_miner namespace, so id("dwarf") gives dwarf_miner:dwarf.
 */
package com.altetro.dwarfminer;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loader-agnostic entry points for Dwarf Miner. {@link #init} and
 * {@link #addToCreativeTabs} hand control to {@link DwarfMiner}.
 */
public class DwarfMinerMod {

    public static final String MOD_ID = "dwarf_miner";
    /**
     * Shared logger named after the mod id.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init(Registrar registrar) {
        DwarfMiner.register(registrar);
    }

    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> tabs) {
        DwarfMiner.addToCreativeTabs(tabs);
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
