// Minecraft 1.21.1 stand-in.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A plain map in this stub; Minecraft's Registry is an interface.
 */
public class Registry<T> extends LinkedHashMap<ResourceLocation, T> {

  private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();

  @SuppressWarnings("unchecked")
  public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
    return (Registry<T>)ALL.computeIfAbsent(key, k -> new Registry<>());
  }
}
