// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Inherits isAlive, ignoring health, unlike Minecraft's LivingEntity.
 */
public abstract class LivingEntity extends Entity {

  public float yHeadRot;
  public float yBodyRot;

  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
    if (!AttributeSupplier.BY_TYPE.containsKey(type)) {
      throw new IllegalStateException("No attributes for " + type.id());
    }
  }

  public void setYHeadRot(float yHeadRot) {
    this.yHeadRot = yHeadRot;
  }

  public void setYBodyRot(float yBodyRot) {
    this.yBodyRot = yBodyRot;
  }
}
