// Forge 1.21.1 stand-in.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

/**
 * Extends NeoForge's event here, unlike Forge.
 */
public class BuildCreativeModeTabContentsEvent extends net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent {

  public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
    super(tabKey);
  }
}
