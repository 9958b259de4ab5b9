// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block;

public enum Mirror {
  NONE
}
