// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemCooldowns;

public class Player {

  public final List<Component> actionBar = new ArrayList<>();
  private final ItemCooldowns cooldowns = new ItemCooldowns();

  /**
   * Drops chat messages here; Minecraft shows them in chat.
   */
  public void displayClientMessage(Component message, boolean actionBar) {
    if (actionBar) {
      this.actionBar.add(message);
    }
  }

  public ItemCooldowns getCooldowns() {
    return cooldowns;
  }
}
