/*
 * Adapts the shared Registrar interface to NeoForge deferred registers. It keeps one
 * DeferredRegister per registry key, created on first use under the mod id. Entries are only
 * queued here. Their factories run once register(IEventBus) has attached every register and
 * NeoForge fires registration.
 */
package com.altetro.dwarfminer.platform.neoforge;

import com.altetro.dwarfminer.DwarfMinerMod;
import com.altetro.dwarfminer.Registrar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistrar implements Registrar {
  /**
   * Insertion order keeps bus attachment in first-use order.
   */
  private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

  @Override
  @SuppressWarnings("unchecked")
  public <R, T extends R> Supplier<T> register(
      ResourceKey<? extends Registry<R>> registry, String name,
      Function<ResourceKey<R>, T> factory
  ) {
    DeferredRegister<R> register = (DeferredRegister<R>)registers
        .computeIfAbsent(registry,
            r -> DeferredRegister.create(registry, DwarfMinerMod.MOD_ID));
    // The factory receives its entry's own key.
    ResourceKey<R> key = ResourceKey.create(registry, DwarfMinerMod.id(name));
    return register.register(name, () -> factory.apply(key));
  }

  public void register(IEventBus modBus) {
    registers.values().forEach(register -> register.register(modBus));
  }
}
