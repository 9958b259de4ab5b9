// Forge 1.21.1 stand-in: NeoForge's stand-in, on Forge's bus.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Extends NeoForge's register here, unlike Forge.
 */
public class DeferredRegister<T> extends net.neoforged.neoforge.registries.DeferredRegister<T> {

  private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    super(registryKey, namespace);
  }

  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    return new DeferredRegister<>(registryKey, namespace);
  }

  public void register(IEventBus bus) {
    bus.addListener(this::addEntries);
  }
}
