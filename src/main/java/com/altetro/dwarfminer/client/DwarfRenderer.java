/*
 * Draws every Dwarf with the same texture and a model baked from the mod's dwarf/main model layer,
 * casting a shadow of radius 0.5.
 */
package com.altetro.dwarfminer.client;

import com.altetro.dwarfminer.DwarfMinerMod;
import com.altetro.dwarfminer.entity.Dwarf;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Renders the {@link Dwarf} with its own model and texture. */
public class DwarfRenderer extends MobRenderer<Dwarf, DwarfModel<Dwarf>> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(DwarfMinerMod.id("dwarf"), "main");
    public static final ResourceLocation TEXTURE = DwarfMinerMod.id("textures/stevette.png");
    public static final float SHADOW_RADIUS = 0.5F;

    public DwarfRenderer(EntityRendererProvider.Context context) {
        // The model is baked from LAYER at construction, so the layer definition has to be
        // available by then.
        super(context, new DwarfModel<>(context.bakeLayer(LAYER)), SHADOW_RADIUS);
    }

    @Override
    public ResourceLocation getTextureLocation(Dwarf entity) {
        return TEXTURE;
    }
}
