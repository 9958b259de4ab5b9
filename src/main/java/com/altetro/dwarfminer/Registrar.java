package com.altetro.dwarfminer;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * The sink that turns {@code (registry, path, factory)} declarations into
 * registered objects.
 *
 * <p>{@code factory} receives the resolved registration key; entity types
 * build from it, other registrations may ignore it.
 */
public interface Registrar {

    <R, T extends R> Supplier<T> register(
        ResourceKey<? extends Registry<R>> registry,
        String path,
        Function<ResourceKey<R>, T> factory
    );
}
