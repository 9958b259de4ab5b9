// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public record AttributeSupplier(Map<Attributes, Double> values) {

  /**
   * This map exists only in this stub.
   */
  public static final Map<EntityType<?>, AttributeSupplier> BY_TYPE = new HashMap<>();

  public static class Builder {
    private final Map<Attributes, Double> values = new HashMap<>();

    public Builder add(Attributes attribute, double value) {
      values.put(attribute, value);
      return this;
    }

    public AttributeSupplier build() {
      return new AttributeSupplier(Map.copyOf(values));
    }
  }
}
