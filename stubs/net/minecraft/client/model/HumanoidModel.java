// Minecraft 1.21.1 stand-in.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {

  public HumanoidModel(ModelPart root) {
  }

  /**
   * Returns an empty mesh, ignoring both arguments; Minecraft's mesh has head, body, arms and
   * legs.
   */
  public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
    return new MeshDefinition();
  }
}
