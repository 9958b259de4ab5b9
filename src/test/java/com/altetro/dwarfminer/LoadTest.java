/*
 * Checks shared by both loaders, run once per subclass after its @BeforeAll has called Host.load.
 * They cover registry entries and tab contents, the renderers Host built, and the delayed task
 * queue advanced by Host.tick. ForgeLoadTest plays Forge here, while NeoForgeLoadTest plays
 * NeoForge and adds its own checks.
 */
package com.altetro.dwarfminer;

import static org.junit.jupiter.api.Assertions.*;

import com.altetro.dwarfminer.client.DwarfModel;
import com.altetro.dwarfminer.client.DwarfRenderer;
import com.altetro.dwarfminer.item.DwarfTotemItem;
import com.altetro.dwarfminer.item.EndPortalFixerItem;

import example.Host;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.CreativeModeTabs;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J1 to J3: the mod as each loader loads it, each in a JVM of its own. */
abstract class LoadTest {

  @Test
  void registersTheEntityTypesAndItemsWithAttributesInTheirTab() {
    var dwarf = Registry.of(Registries.ENTITY_TYPE).get(DwarfMinerMod.id("dwarf"));
    var nothing = Registry.of(Registries.ENTITY_TYPE).get(DwarfMinerMod.id("nothing"));
    // Packs every value into one list so a failure shows them all at once; the nothing type must
    // be 0.1 by 0.1 and not fire immune.
    assertEquals(List.of(DwarfMiner.DWARF.get(), 0.6F, 1.2F, true, MobCategory.MONSTER, 64, 3, 0.1F, 0.1F, false), List.of(dwarf, dwarf.width(),
      dwarf.height(), dwarf.fireImmune(), dwarf.category(), dwarf.clientTrackingRange(), dwarf.updateInterval(), nothing.width(), nothing.height(), nothing.fireImmune()));
    // Both types need attributes, since constructing a LivingEntity of a type without them throws.
    assertTrue(AttributeSupplier.BY_TYPE.containsKey(dwarf) && AttributeSupplier.BY_TYPE.containsKey(nothing));
    var totem = assertInstanceOf(DwarfTotemItem.class, Registry.of(Registries.ITEM).get(DwarfMinerMod.id("dwarfmining")));
    var fixer = assertInstanceOf(EndPortalFixerItem.class, Registry.of(Registries.ITEM).get(DwarfMinerMod.id("end_portal_fixer")));
    // Map equality ignores order, but the list fixes the totem before the fixer, and the building
    // tab must stay empty.
    assertEquals(Map.of(CreativeModeTabs.BUILDING_BLOCKS, List.of(), CreativeModeTabs.TOOLS_AND_UTILITIES, List.of(totem, fixer)), Host.TABS);
  }

  @Test
  void givesTheDwarfItsModelAndTextureAndTheNothingNoRenderer() {
    DwarfRenderer dwarf = assertInstanceOf(DwarfRenderer.class, Host.RENDERERS.get(DwarfMiner.DWARF.get()));
    assertInstanceOf(DwarfModel.class, dwarf.getModel());
    assertEquals("dwarf_miner:textures/stevette.png", dwarf.getTextureLocation(null).toString());
    assertNotNull(getClass().getResource("/assets/dwarf_miner/textures/stevette.png"));
    assertInstanceOf(NoopRenderer.class, Host.RENDERERS.get(DwarfMiner.NOTHING.get()));
  }

  @Test
  void runsDelayedTasksOnceATickInTheOrderAdded() {
    List<String> runs = new ArrayList<>();
    DwarfMiner.later(1, () -> runs.add("one"));
    DwarfMiner.later(0, () -> {
      runs.add("zero");
      DwarfMiner.later(0, () -> runs.add("added"));
    });
    DwarfMiner.later(2, () -> runs.add("two"));
    // The delay 1 and delay 0 tasks both run on the first tick, in the order added; the task added
    // while one ran waits for the second tick, after the delay 2 task.
    Host.tick(new ServerLevel());
    assertEquals(List.of("one", "zero"), runs);
    Host.tick(new ServerLevel());
    assertEquals(List.of("one", "zero", "two", "added"), runs);
  }
}

class ForgeLoadTest extends LoadTest {

  @BeforeAll
  static void load() throws Exception {
    Host.load("forge");
  }
}
