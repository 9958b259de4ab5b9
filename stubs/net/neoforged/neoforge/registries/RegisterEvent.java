// NeoForge 1.21.1 stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {

  private final ResourceKey<? extends Registry<?>> registryKey;

  public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
    this.registryKey = registryKey;
  }

  public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id, Supplier<? extends T> value) {
    if (registryKey.equals(this.registryKey)) {
      // Stores into this stub's shared map, not the game's registry.
      Registry.of(registryKey).put(id, value.get());
    }
  }
}
