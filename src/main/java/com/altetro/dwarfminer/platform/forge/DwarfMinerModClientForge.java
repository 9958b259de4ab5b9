/*
 * Registers client-side rendering for the mod's two entity types on the mod event bus. The dwarf
 * gets its own renderer plus a model layer built by the dwarf model, while the other entity gets a
 * renderer that draws nothing.
 */
package com.altetro.dwarfminer.platform.forge;

import com.altetro.dwarfminer.DwarfMiner;
import com.altetro.dwarfminer.client.DwarfModel;
import com.altetro.dwarfminer.client.DwarfRenderer;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class DwarfMinerModClientForge {

    public static void init(IEventBus modBus) {
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(DwarfMiner.DWARF.get(), DwarfRenderer::new));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> event.registerLayerDefinition(DwarfRenderer.LAYER, DwarfModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            event.registerEntityRenderer(DwarfMiner.NOTHING.get(), NoopRenderer::new);
        });
    }
}
