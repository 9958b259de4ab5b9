/*
 * Sets up the mod's common side under NeoForge. Shared init queues content in a NeoForgeRegistrar,
 * whose deferred registers are then attached to the mod bus. Listeners add creative-tab items,
 * attributes for both entity types and a server-tick hook. DwarfMinerMod.init must run before
 * registrar.register(modBus), or registers it creates afterwards never reach the bus.
 */
package com.altetro.dwarfminer.platform.neoforge;

import com.altetro.dwarfminer.DwarfMiner;
import com.altetro.dwarfminer.DwarfMinerMod;
import com.altetro.dwarfminer.entity.Dwarf;
import com.altetro.dwarfminer.entity.Nothing;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("dwarf_miner")
public class DwarfMinerModNeoForge {
  public DwarfMinerModNeoForge(IEventBus modBus) {
    var registrar = new NeoForgeRegistrar();
    DwarfMinerMod.init(registrar);
    registrar.register(modBus);
    modBus.addListener(this::onCreativeTabs);
    // Uses the game bus, where server tick events fire, and runs after each tick.
    NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post ev) ->
        DwarfMiner.onServerTick(ev.getServer()));
    modBus.addListener((final EntityAttributeCreationEvent ev) ->
        ev.put(DwarfMiner.DWARF.get(), Dwarf.createAttributes().build()));
    modBus.addListener((final EntityAttributeCreationEvent ev) ->
        ev.put(DwarfMiner.NOTHING.get(), Nothing.createAttributes().build()));
  }

  private void onCreativeTabs(BuildCreativeModeTabContentsEvent event) {
    DwarfMinerMod.addToCreativeTabs((tab, item) -> {
      // Each tab and item pair is accepted only into the tab now being built.
      if (event.getTabKey() == tab) {
        event.accept(item.get());
      }
    });
  }
}
