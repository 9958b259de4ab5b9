/*
 * Using the totem on a block builds, on the server, a staircase that drops one block per step
 * toward +X. An entry piece is placed at once, and up to STEPS further pieces follow every
 * STEP_INTERVAL ticks through DwarfMiner.later. Dwarfs that appear near the entry during its
 * placement are remembered by UUID and killed by a later task once the staircase should be done.
 * Bedrock at or just below the clicked block cancels the whole build, while bedrock further down
 * only cuts the staircase short and delays the dismissal.
 */
package com.altetro.dwarfminer.item;

import com.altetro.dwarfminer.DwarfMiner;
import com.altetro.dwarfminer.entity.Dwarf;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

/**
 * Builds a staircase down from the clicked block, bringing dwarfs with it, and
 * later kills the dwarfs that this use brought.
 */
public class DwarfTotemItem extends Item {

    public static final int COOLDOWN = 1200;
    public static final int STEPS = 64;
    public static final int FIRST_STEP = 40;
    public static final int STEP_INTERVAL = 20;
    /**
     * DISMISS is 64 * 20 + 20 = 1300 ticks, the same delay as the last step (40 + 63 * 20), and it
     * is queued after the steps, so on that tick the last step is placed first.
     */
    public static final int DISMISS = STEPS * STEP_INTERVAL + STEP_INTERVAL;
    public static final int LATE_DISMISS = DISMISS + STEP_INTERVAL;
    public static final int SEARCH_RANGE = 8;

    public DwarfTotemItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        if (context.getLevel() instanceof ServerLevel level) {
            summon(level, context.getClickedPos());
            if (player != null) {
                player.displayClientMessage(Component.translatable("message.dwarf_miner.summoned"), true);
            }
        }
        if (player != null) {
            // The cooldown is applied on both sides and even when nothing was built.
            player.getCooldowns().addCooldown(this, COOLDOWN);
        }
        return InteractionResult.SUCCESS;
    }

    private void summon(ServerLevel level, BlockPos clicked) {
        Set<UUID> dwarfs = new HashSet<>();
        boolean complete = false;
        // If either block is bedrock nothing is placed, the dwarf set stays empty and the dismiss
        // task below does nothing.
        if (!bedrock(level, clicked) && !bedrock(level, clicked.below())) {
            BlockPos start = clicked.offset(-6, -1, 0);
            AABB around = new AABB(start).inflate(SEARCH_RANGE);

            Set<UUID> before = new HashSet<>();
            level.getEntitiesOfClass(Dwarf.class, around).forEach(d -> before.add(d.getUUID()));

            DwarfMiner.place(level, "stairstat", start);

            // remember which dwarfs this summon brought
            level.getEntitiesOfClass(Dwarf.class, around).stream()
                .filter(d -> !before.contains(d.getUUID()))
                .forEach(d -> dwarfs.add(d.getUUID()));

            complete = true;
            for (int i = 0; i < STEPS; i++) {
                // The test reads the column under the clicked block at use time, one block deeper
                // per step, rather than each step's own position; steps already queued stay
                // queued.
                if (bedrock(level, clicked.below(2 + i))) { // hard bottom, stop here
                    complete = false;
                    break;
                }
                // Step i sits at x-4+i, y-2-i: for i = 0 that is four blocks toward -X and two
                // down, placed 40 ticks after use.
                BlockPos step = clicked.offset(-4 + i, -2 - i, 0);
                DwarfMiner.later(FIRST_STEP + i * STEP_INTERVAL, () -> DwarfMiner.place(level, "stairmiddle", step));
            }
        }

        // a staircase cut short by bedrock dismisses its dwarfs a little later
        DwarfMiner.later(complete ? DISMISS : LATE_DISMISS, () -> dwarfs.forEach(id -> {
            // Dwarfs that have been unloaded or have already died by then are skipped.
            Entity entity = level.getEntity(id);
            if (entity instanceof Dwarf d && d.isAlive()) {
                d.kill();
            }
        }));
    }

    private static boolean bedrock(ServerLevel level, BlockPos pos) {
        return level.getBlockState(pos).is(Blocks.BEDROCK);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag tooltipFlag) {
        tooltip.add(Component.translatable("item.dwarf_miner.dwarfmining.description"));
    }
}
