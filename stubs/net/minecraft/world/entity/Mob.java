// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {

  protected int xpReward;
  private boolean persistenceRequired;

  protected Mob(EntityType<? extends Mob> type, Level level) {
    super(type, level);
  }

  /**
   * Returns an empty builder, unlike Minecraft, whose mob builder already holds the living-entity
   * attributes and follow range.
   */
  public static AttributeSupplier.Builder createMobAttributes() {
    return new AttributeSupplier.Builder();
  }

  public void setPersistenceRequired() {
    persistenceRequired = true;
  }

  public boolean removeWhenFarAway(double distanceToClosestPlayer) {
    return !persistenceRequired;
  }
}
