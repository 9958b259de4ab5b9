// Minecraft 1.21.1 stand-in.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {

  private final List<Entity> entities = new ArrayList<>();
  private final StructureTemplateManager structureManager = new StructureTemplateManager();

  public StructureTemplateManager getStructureManager() {
    return structureManager;
  }

  /**
   * Adds even a repeat; Minecraft refuses an entity whose UUID is already present.
   */
  public boolean addFreshEntity(Entity entity) {
    return entities.add(entity);
  }

  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
    return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.getBoundingBox().intersects(box)).toList();
  }

  public Entity getEntity(UUID id) {
    return entities.stream().filter(entity -> entity.getUUID().equals(id)).findFirst().orElse(null);
  }

  public void tick() {
    List.copyOf(entities).forEach(Entity::tick);
    entities.removeIf(Entity::isRemoved);
  }
}
