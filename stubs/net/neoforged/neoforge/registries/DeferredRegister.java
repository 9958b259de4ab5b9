// NeoForge 1.21.1 stand-in.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {

  private final ResourceKey<? extends Registry<T>> registryKey;
  private final String namespace;
  private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

  protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    this.registryKey = registryKey;
    this.namespace = namespace;
  }

  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    return new DeferredRegister<>(registryKey, namespace);
  }

  @SuppressWarnings("unchecked")
  public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
    // A repeated name overwrites the earlier factory, whereas NeoForge throws on a duplicate
    // registration.
    entries.put(id, factory);
    return () -> (I)Objects.requireNonNull(Registry.of(registryKey).get(id), () -> "Not registered yet: " + id);
  }

  public void register(IEventBus bus) {
    bus.addListener(this::addEntries);
  }

  protected void addEntries(RegisterEvent event) {
    entries.forEach((id, factory) -> event.register(registryKey, id, factory));
  }
}
