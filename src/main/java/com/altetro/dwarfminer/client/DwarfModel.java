/*
 * Defines the dwarf's model layer: createBodyLayer wraps the standard humanoid mesh, with no cube
 * inflation and no vertical offset, and the constructor passes the root part it is given straight
 * to HumanoidModel.
 */
package com.altetro.dwarfminer.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/** A plain humanoid model for the {@link com.altetro.dwarfminer.entity.Dwarf}, on a 64 x 64 texture. */
public class DwarfModel<T extends LivingEntity> extends HumanoidModel<T> {

    public DwarfModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
    }
}
