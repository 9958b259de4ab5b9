/*
 * Implements the shared Registrar on Forge deferred registers. It keeps one DeferredRegister per
 * registry key, created on first use under the mod id, and register(IEventBus) later attaches them
 * all to the mod bus.
 */
package com.altetro.dwarfminer.platform.forge;

import com.altetro.dwarfminer.DwarfMinerMod;
import com.altetro.dwarfminer.Registrar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class ForgeRegistrar implements Registrar {

    /**
     * A LinkedHashMap attaches registers in first-use order.
     */
    private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

    @Override
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name, Function<ResourceKey<R>, T> factory) {
        // The unchecked cast holds because each entry was created for the same registry key it is
        // stored under.
        var register = (DeferredRegister<R>)registers.computeIfAbsent(registry, r -> DeferredRegister.create(registry, DwarfMinerMod.MOD_ID));
        var key = ResourceKey.create(registry, DwarfMinerMod.id(name));
        return register.register(name, () -> factory.apply(key));
    }

    public void register(IEventBus modBus) {
        registers.values().forEach(register -> register.register(modBus));
    }
}
