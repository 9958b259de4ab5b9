// Minecraft 1.21.1 stand-in.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int x, int y, int z) {

  public BlockPos offset(int dx, int dy, int dz) {
    return new BlockPos(x + dx, y + dy, z + dz);
  }

  public BlockPos below() {
    return below(1);
  }

  public BlockPos below(int distance) {
    return offset(0, -distance, 0);
  }

  public BlockPos immutable() {
    return this;
  }

  /**
   * Builds fresh positions; Minecraft reuses one mutable position.
   */
  public static Iterable<BlockPos> betweenClosed(BlockPos from, BlockPos to) {
    List<BlockPos> all = new ArrayList<>();
    for (int x = from.x; x <= to.x; x++) {
      for (int y = from.y; y <= to.y; y++) {
        for (int z = from.z; z <= to.z; z++) {
          all.add(new BlockPos(x, y, z));
        }
      }
    }
    return all;
  }
}
