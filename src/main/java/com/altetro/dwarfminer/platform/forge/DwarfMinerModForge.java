/*
 * Forge entry point that wires the shared mod setup into Forge's event buses. The constructor
 * hands a ForgeRegistrar to the shared init so entries get queued, then attaches the queued
 * registers to the mod bus. It also adds creative-tab filling, end-of-tick server logic and entity
 * attributes, plus client rendering when running on a client.
 */
package com.altetro.dwarfminer.platform.forge;

import com.altetro.dwarfminer.DwarfMiner;
import com.altetro.dwarfminer.DwarfMinerMod;
import com.altetro.dwarfminer.entity.Dwarf;
import com.altetro.dwarfminer.entity.Nothing;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("dwarf_miner")
public class DwarfMinerModForge {

    public DwarfMinerModForge() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ForgeRegistrar registrar = new ForgeRegistrar();
        DwarfMinerMod.init(registrar);
        // Must come after DwarfMinerMod.init, because only registers created before this call get
        // attached to the bus.
        registrar.register(modBus);

        // Other mod-specific event handlers
        modBus.addListener(this::onCreativeTabs);
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ServerTickEvent event) -> {
            // Server ticks fire in both START and END phases, so filtering on END runs the mod's
            // tick once per server tick.
            if (event.phase == TickEvent.Phase.END) {
                DwarfMiner.onServerTick(event.getServer());
            }
        });
        modBus.addListener((EntityAttributeCreationEvent event) -> event.put(DwarfMiner.DWARF.get(), Dwarf.createAttributes().build()));
        modBus.addListener((EntityAttributeCreationEvent event) -> event.put(DwarfMiner.NOTHING.get(), Nothing.createAttributes().build()));

        // Client setup
        if (FMLEnvironment.dist == Dist.CLIENT) {
            DwarfMinerModClientForge.init(modBus);
        }
    }

    private void onCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        DwarfMinerMod.addToCreativeTabs((tab, item) -> {
            // The callback runs for each tab and item pair, and an item is added only when its tab
            // is the one being built.
            if (event.getTabKey() == tab) event.accept(item.get());
        });
    }
}
