// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block) {

  /**
   * Equal ids count as equal blocks here.
   */
  public boolean is(Block other) {
    return block.equals(other);
  }
}
