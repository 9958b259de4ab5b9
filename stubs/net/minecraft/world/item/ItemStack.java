// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {

  private int count;

  /**
   * The item argument is dropped; only the count is stored.
   */
  public ItemStack(ItemLike item, int count) {
    this.count = count;
  }

  public int getCount() {
    return count;
  }

  public void shrink(int amount) {
    count = Math.max(0, count - amount);
  }
}
