/*
 * Binds client rendering for the mod's two entity types, and NeoForge loads it only on the client.
 * Listeners on the mod bus give the dwarf type its renderer and model layer, and give the other
 * type a renderer that draws nothing.
 */
package com.altetro.dwarfminer.platform.neoforge;

import com.altetro.dwarfminer.DwarfMiner;
import com.altetro.dwarfminer.client.DwarfModel;
import com.altetro.dwarfminer.client.DwarfRenderer;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@Mod(value = "dwarf_miner", dist = Dist.CLIENT)
public class DwarfMinerModClientNeoForge {
  public DwarfMinerModClientNeoForge(IEventBus modBus) {
    modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
        event.registerEntityRenderer(DwarfMiner.DWARF.get(), DwarfRenderer::new));

    // The layer is stored under DwarfRenderer.LAYER and built from DwarfModel.createBodyLayer.
    modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
        event.registerLayerDefinition(DwarfRenderer.LAYER, DwarfModel::createBodyLayer));

    modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
        event.registerEntityRenderer(DwarfMiner.NOTHING.get(), NoopRenderer::new));
  }
}
