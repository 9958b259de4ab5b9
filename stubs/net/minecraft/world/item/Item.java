// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {

  /**
   * The properties are ignored, whereas Minecraft takes stack size and durability from them.
   */
  public Item(Properties properties) {
  }

  public InteractionResult useOn(UseOnContext context) {
    return InteractionResult.PASS;
  }

  public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag tooltipFlag) {
  }

  public static class Properties {
  }

  public interface TooltipContext {
  }
}
