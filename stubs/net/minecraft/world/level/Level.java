// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {

  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final RandomSource random = new RandomSource();

  public BlockState getBlockState(BlockPos pos) {
    return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
  }

  /**
   * The flags are ignored, whereas Minecraft uses them to choose neighbour updates and client
   * notification.
   */
  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    return !state.equals(blocks.put(pos, state));
  }

  public RandomSource getRandom() {
    return random;
  }
}
