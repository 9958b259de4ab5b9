// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;

public class StructureTemplate {

  private final CompoundBinaryTag nbt;

  StructureTemplate(CompoundBinaryTag nbt) {
    this.nbt = nbt;
  }

  /**
   * The pivot and random arguments are ignored, and of the settings only the entity flag is read.
   */
  public boolean placeInWorld(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
    ListBinaryTag palette = nbt.getList("palette");
    ListBinaryTag blocks = nbt.getList("blocks");
    for (BinaryTag tag : blocks) {
      CompoundBinaryTag block = (CompoundBinaryTag)tag;
      ListBinaryTag offset = block.getList("pos");
      // Only the palette entry's Name is read and its properties are dropped, so each block gets
      // its default state.
      Block type = new Block(palette.getCompound(block.getInt("state")).getString("Name"));
      level.setBlock(pos.offset(offset.getInt(0), offset.getInt(1), offset.getInt(2)), type.defaultBlockState(), flags);
    }
    if (!settings.ignoreEntities) {
      for (BinaryTag tag : nbt.getList("entities")) {
        CompoundBinaryTag entity = (CompoundBinaryTag)tag;
        ListBinaryTag offset = entity.getList("pos");
        String id = entity.getCompound("nbt").getString("id");
        Entity created = Registry.of(Registries.ENTITY_TYPE).get(ResourceLocation.parse(id)).create(level);
        created.setPos(pos.x() + offset.getDouble(0), pos.y() + offset.getDouble(1), pos.z() + offset.getDouble(2));
        level.addFreshEntity(created);
      }
    }
    return blocks.size() > 0;
  }
}
