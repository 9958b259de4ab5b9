// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune, int clientTrackingRange, int updateInterval, String id) {

  public T create(Level level) {
    return factory.create(this, level);
  }

  public interface EntityFactory<T extends Entity> {
    T create(EntityType<T> type, Level level);
  }

  public static class Builder<T extends Entity> {
    private final EntityFactory<T> factory;
    private final MobCategory category;
    /**
     * Unset values stay zero; Minecraft's builder starts at 0.6 by 1.8, tracking range 5 and
     * update interval 3.
     */
    private float width;
    private float height;
    private boolean fireImmune;
    private int clientTrackingRange;
    private int updateInterval;

    private Builder(EntityFactory<T> factory, MobCategory category) {
      this.factory = factory;
      this.category = category;
    }

    public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
      return new Builder<>(factory, category);
    }

    public Builder<T> sized(float width, float height) {
      this.width = width;
      this.height = height;
      return this;
    }

    public Builder<T> fireImmune() {
      fireImmune = true;
      return this;
    }

    public Builder<T> clientTrackingRange(int range) {
      clientTrackingRange = range;
      return this;
    }

    public Builder<T> updateInterval(int interval) {
      updateInterval = interval;
      return this;
    }

    public EntityType<T> build(String id) {
      return new EntityType<>(factory, category, width, height, fireImmune, clientTrackingRange, updateInterval, id);
    }
  }
}
