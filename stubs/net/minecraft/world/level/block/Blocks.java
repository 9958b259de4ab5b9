// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block;

/**
 * Only four blocks exist here.
 */
public class Blocks {
  public static final Block AIR = new Block("minecraft:air");
  public static final Block STONE = new Block("minecraft:stone");
  public static final Block BEDROCK = new Block("minecraft:bedrock");
  public static final Block END_PORTAL_FRAME = new Block("minecraft:end_portal_frame");
}
