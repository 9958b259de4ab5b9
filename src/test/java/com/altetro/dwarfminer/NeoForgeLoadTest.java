/*
 * Adds NeoForge-only checks, each on a fresh ServerLevel and Player, since JUnit makes a new
 * instance per test method. They cover language entries for every item, the totem's staircase,
 * dwarfs, cooldown and bedrock cases, the nothing entity pushing a dwarf, and the End portal
 * fixer. Time advances only through Host.tick.
 */
package com.altetro.dwarfminer;

import static org.junit.jupiter.api.Assertions.*;

import com.altetro.dwarfminer.entity.Dwarf;
import com.altetro.dwarfminer.entity.Nothing;

import example.Host;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Under NeoForge also J4 to J6, in a world of air, and J7. */
class NeoForgeLoadTest extends LoadTest {

  private static final BlockPos CLICKED = new BlockPos(0, 64, 0);
  private final ServerLevel level = new ServerLevel();
  private final Player player = new Player();

  @BeforeAll
  static void load() throws Exception {
    Host.load("neoforge");
  }

  private InteractionResult use(Item item, ItemStack stack, BlockPos pos) {
    return item.useOn(new UseOnContext(level, player, stack, pos));
  }

  private List<Dwarf> dwarfs() {
    return level.getEntitiesOfClass(Dwarf.class, new AABB(CLICKED).inflate(100));
  }

  /**
   * Creates a dwarf through its registered type at (x, 63, 0), for dwarfs the totem did not bring.
   */
  private Dwarf dwarfAt(double x) {
    Dwarf dwarf = DwarfMiner.DWARF.get().create(level);
    dwarf.setPos(x, 63, 0);
    level.addFreshEntity(dwarf);
    return dwarf;
  }

  /**
   * Counts stone one block under the diagonal that Host scans for air, e.g. (-4, 62, 0) for i = 0
   * when clicked is CLICKED.
   */
  private long steps(BlockPos clicked) {
    return IntStream.range(0, 64).filter(i -> level.getBlockState(clicked.offset(-4 + i, -2 - i, 0)).is(Blocks.STONE)).count();
  }

  private boolean frame(BlockPos pos) {
    return level.getBlockState(pos).is(Blocks.END_PORTAL_FRAME);
  }

  @Test
  void hasATooltipAndATextForEveryKey() throws Exception {
    String lang = new String(getClass().getResourceAsStream("/assets/dwarf_miner/lang/en_us.json").readAllBytes());
    List<String> keys = new ArrayList<>(List.of("message.dwarf_miner.summoned", "entity.dwarf_miner.dwarf", "entity.dwarf_miner.nothing"));
    Registry.of(Registries.ITEM).forEach((id, item) -> {
      List<Component> tooltip = new ArrayList<>();
      item.appendHoverText(null, null, tooltip, null);
      // Each item must add exactly one line, the translatable key
      // item.dwarf_miner.<path>.description.
      assertEquals(List.of(Component.translatable("item.dwarf_miner." + id.path() + ".description")), tooltip);
      keys.addAll(List.of("item.dwarf_miner." + id.path(), tooltip.get(0).key()));
    });
    // A value needs at least one character before its closing quote; the key doubles as the
    // failure message.
    keys.forEach(key -> assertTrue(lang.matches("(?s).*\"" + key + "\": \"[^\"]+.*"), key));
  }

  @Test
  void totemDigsTheStaircaseAndDismissesOnlyTheDwarfsItBrought() {
    Dwarf before = dwarfAt(-6);
    assertEquals(InteractionResult.SUCCESS, use(DwarfMiner.DWARF_TOTEM.get(), null, CLICKED));
    List<Dwarf> brought = new ArrayList<>(dwarfs());
    brought.remove(before);
    assertEquals(2, brought.size());
    assertEquals(List.of(Component.translatable("message.dwarf_miner.summoned")), player.actionBar);
    assertEquals(1200, player.getCooldowns().get(DwarfMiner.DWARF_TOTEM.get()));
    for (int tick = 1; tick <= 1300; tick++) {
      Host.tick(level);
      // There is no tread until tick 40, then one more per 20 ticks up to 64: tick 59 has 1, tick
      // 60 has 2, and tick 1300 has 1260 / 20 + 1 = 64.
      assertEquals(tick < 40 ? 0 : Math.min(64, (tick - 40) / 20 + 1), steps(CLICKED), "tick " + tick);
      // Both brought dwarfs live through tick 1299 and are gone after tick 1300.
      assertEquals(tick < 1300, brought.get(0).isAlive() && brought.get(1).isAlive(), "tick " + tick);
    }
    assertTrue(before.isAlive());
  }

  @Test
  void bedrockCutsTheStaircaseShortOrStopsItButTheCooldownHolds() {
    Item totem = DwarfMiner.DWARF_TOTEM.get();
    BlockPos bedrock = CLICKED.below(5);
    level.setBlock(bedrock, Blocks.BEDROCK.defaultBlockState(), 3);
    use(totem, null, bedrock);
    // Clicking the bedrock brings no dwarf.
    assertTrue(dwarfs().isEmpty());
    use(totem, null, CLICKED);
    Dwarf brought = dwarfs().get(0);
    for (int tick = 1; tick <= 1320; tick++) {
      Host.tick(level);
      // This dwarf lasts until tick 1320, twenty ticks longer than on an open staircase.
      assertEquals(tick < 1320, brought.isAlive(), "tick " + tick);
    }
    // From CLICKED the fourth step would clear (0, 59, 0), the bedrock, so only 3 treads are dug;
    // none are dug around the bedrock click.
    assertEquals(List.of(3L, 0L), List.of(steps(CLICKED), steps(bedrock)));
    Player client = new Player();
    // On a plain Level rather than a ServerLevel, the totem still sets the 1200 cooldown but shows
    // no action bar text.
    totem.useOn(new UseOnContext(new Level(), client, null, CLICKED));
    assertEquals(List.of(1200, 1200, List.of()), List.of(player.getCooldowns().get(totem), client.getCooldowns().get(totem), client.actionBar));
  }

  @Test
  void nothingPushesTheNearestDwarfInRangeAndGoes() {
    Dwarf near = dwarfAt(3);
    Dwarf far = dwarfAt(10);
    Dwarf outOfRange = dwarfAt(200);
    DwarfMiner.place(level, "stairmiddle", CLICKED);
    DwarfMiner.place(level, "stairmiddle", new BlockPos(300, 64, 0));
    Host.tick(level);
    // Only the dwarf 3 blocks away is pushed, 0.25 toward +x, and turned to yaw -90, which faces
    // +x; the one 10 blocks away is untouched.
    assertEquals(new Vec3(0.25D, 0.0D, 0.0D), near.getDeltaMovement());
    assertEquals(List.of(-90.0F, -90.0F, -90.0F, true, false, false),
      List.of(near.getYRot(), near.yHeadRot, near.yBodyRot, near.hurtMarked, far.hurtMarked, outOfRange.hurtMarked));
    // Both nothing entities are gone after one tick, including the one whose nearest dwarf is 100
    // blocks off.
    assertTrue(level.getEntitiesOfClass(Nothing.class, new AABB(CLICKED).inflate(400)).isEmpty());
  }

  @Test
  void endPortalFixerReplacesTheFramesWithinReachWithTheRingTemplateAtTheClickedFrame() {
    Item fixer = DwarfMiner.END_PORTAL_FIXER.get();
    List<BlockPos> frames = List.of(CLICKED, CLICKED.offset(-8, -8, -8), CLICKED.offset(7, 7, 7), CLICKED.offset(8, 0, 0));
    frames.forEach(pos -> level.setBlock(pos, Blocks.END_PORTAL_FRAME.defaultBlockState(), 3));
    level.setBlock(CLICKED.below(), Blocks.STONE.defaultBlockState(), 3);
    ItemStack stack = new ItemStack(fixer, 64);
    // Clicking a block that is not a frame passes and uses no items.
    assertEquals(InteractionResult.PASS, use(fixer, stack, CLICKED.below()));
    assertEquals(64, stack.getCount());
    assertEquals(InteractionResult.SUCCESS, use(fixer, stack, CLICKED));
    // One use takes 10 fixers.
    assertEquals(54, stack.getCount());
    // (-8, -8, -8) and (7, 7, 7) fall within reach but (8, 0, 0) does not, so reach stops short of
    // +8 along x.
    assertEquals(List.of(false, false, false, true), frames.stream().map(this::frame).toList());
    // The ring is checked absent before each of the 20 ticks and present after the last one.
    for (int tick = 1; tick <= 20; tick++) {
      assertFalse(frame(CLICKED.offset(1, 0, 0)));
      Host.tick(level);
    }
    for (BlockPos pos : BlockPos.betweenClosed(CLICKED, CLICKED.offset(4, 0, 4))) {
      assertEquals(pos.x() % 4 == 0 != (pos.z() % 4 == 0), frame(pos), pos.toString());
    }
    ItemStack five = new ItemStack(fixer, 5);
    use(fixer, five, frames.get(3));
    // With fewer than 10 left, the use still goes through and empties the stack.
    assertEquals(0, five.getCount());
    // An unknown template name gives false.
    assertFalse(DwarfMiner.place(level, "missing", CLICKED));
  }
}
