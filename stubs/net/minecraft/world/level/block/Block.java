// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/**
 * A record with only an id; Minecraft's Block is a class.
 */
public record Block(String id) {

  public BlockState defaultBlockState() {
    return new BlockState(this);
  }
}
