/*
 * Using the item on an end-portal frame takes COST items from the stack and, on the server,
 * removes every frame block in a 16-block cube around it. After RING_DELAY ticks it places the
 * endframev2 structure at the clicked position. Clicking anything else passes, so other handlers
 * can act, and on the client the item only reports success without changing anything.
 */
package com.altetro.dwarfminer.item;

import com.altetro.dwarfminer.DwarfMiner;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

/** Replaces the end-portal frames around the clicked frame with a fresh ring; each use consumes ten items. */
public class EndPortalFixerItem extends Item {

    public static final int COST = 10;
    public static final int REACH_FROM = -8;
    public static final int REACH_SIZE = 16;
    public static final int RING_DELAY = 20;

    public EndPortalFixerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPos pos = context.getClickedPos();
        if (!context.getLevel().getBlockState(pos).is(Blocks.END_PORTAL_FRAME)) {
            return InteractionResult.PASS;
        }
        if (context.getLevel() instanceof ServerLevel level) {
            // The cost is taken before the scan, however many frames turn up.
            context.getItemInHand().shrink(COST);

            boolean found = false;
            // The cube runs from offset -8 to +7 on each axis, 4096 positions, and includes the
            // clicked frame itself.
            for (BlockPos frame : BlockPos.betweenClosed(pos.offset(REACH_FROM, REACH_FROM, REACH_FROM), pos.offset(REACH_FROM + REACH_SIZE - 1, REACH_FROM + REACH_SIZE - 1, REACH_FROM + REACH_SIZE - 1))) {
                if (level.getBlockState(frame).is(Blocks.END_PORTAL_FRAME)) {
                    // Flag 3 updates neighbours and sends the change to clients.
                    level.setBlock(frame, Blocks.AIR.defaultBlockState(), 3);
                    found = true;
                }
            }

            // place the new ring a moment after the old frames are removed
            if (found) {
                // Copies the position so the delayed placement uses fixed coordinates when it
                // runs.
                BlockPos ring = pos.immutable();
                DwarfMiner.later(RING_DELAY, () -> DwarfMiner.place(level, "endframev2", ring));
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag tooltipFlag) {
        tooltip.add(Component.translatable("item.dwarf_miner.end_portal_fixer.description"));
    }
}
