// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {

  private final EntityType<?> type;
  private final Level level;
  private final UUID uuid = UUID.randomUUID();
  private Vec3 position = new Vec3(0.0D, 0.0D, 0.0D);
  private Vec3 deltaMovement = position;
  private float yRot;
  private boolean removed;
  public boolean hurtMarked;

  protected Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
  }

  public Level level() {
    return level;
  }

  public UUID getUUID() {
    return uuid;
  }

  public void setPos(double x, double y, double z) {
    position = new Vec3(x, y, z);
  }

  public AABB getBoundingBox() {
    double half = type.width() / 2.0D;
    return new AABB(position.x() - half, position.y(), position.z() - half, position.x() + half, position.y() + type.height(), position.z() + half);
  }

  public double distanceToSqr(Entity other) {
    return position.distanceToSqr(other.position);
  }

  public Vec3 getDeltaMovement() {
    return deltaMovement;
  }

  public void setDeltaMovement(Vec3 deltaMovement) {
    this.deltaMovement = deltaMovement;
  }

  public float getYRot() {
    return yRot;
  }

  public void setYRot(float yRot) {
    this.yRot = yRot;
  }

  public void tick() {
    baseTick();
  }

  /**
   * Empty here; Minecraft's baseTick handles fire, water, portals and more.
   */
  public void baseTick() {
  }

  public boolean isRemoved() {
    return removed;
  }

  public void discard() {
    removed = true;
  }

  public void kill() {
    discard();
  }

  public boolean isAlive() {
    return !removed;
  }
}
