// Forge 1.21.1 stand-in.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * Extends NeoForge's event here, unlike Forge.
 */
public class RegisterEvent extends net.neoforged.neoforge.registries.RegisterEvent {

  public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
    super(registryKey);
  }
}
