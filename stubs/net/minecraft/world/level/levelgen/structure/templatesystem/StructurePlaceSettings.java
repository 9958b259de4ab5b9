// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {

  boolean ignoreEntities;

  /**
   * Rotation here, and the mirror below, are ignored; Minecraft applies both when placing a
   * template.
   */
  public StructurePlaceSettings setRotation(Rotation rotation) {
    return this;
  }

  public StructurePlaceSettings setMirror(Mirror mirror) {
    return this;
  }

  public StructurePlaceSettings setIgnoreEntities(boolean ignoreEntities) {
    this.ignoreEntities = ignoreEntities;
    return this;
  }
}
