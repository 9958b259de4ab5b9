/*
 * A short-lived mob whose only job runs on its first server tick. It finds the closest Dwarf
 * inside a box reaching SEARCH_RANGE blocks each way and gives it a velocity of PUSH along +X. It
 * then turns that dwarf's yaw, head and body to FACING and discards itself, whether or not a dwarf
 * was found. It is marked persistent and refuses far-away despawning, so it survives until that
 * tick.
 */
package com.altetro.dwarfminer.entity;

import java.util.Comparator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A one-tick helper: on its first server tick it pushes the nearest
 * {@link Dwarf} along +X, turns it to face -90 degrees, and then removes itself.
 */
public class Nothing extends PathfinderMob {

    public static final double PUSH = 0.25D;
    public static final float FACING = -90.0F;
    public static final double SEARCH_RANGE = 64.0D;

    public Nothing(EntityType<? extends Nothing> type, Level level) {
        super(type, level);
        this.xpReward = 0;
        this.setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
            .add(Attributes.MOVEMENT_SPEED, 0.0D)
            .add(Attributes.MAX_HEALTH, 1.0D)
            .add(Attributes.ATTACK_DAMAGE, 3.0D);
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (level() instanceof ServerLevel level && !isRemoved()) {
            // The search area is a box, not a sphere, so its corners reach about 110 blocks away;
            // min then picks the dwarf with the smallest squared distance.
            level.getEntitiesOfClass(Dwarf.class, getBoundingBox().inflate(SEARCH_RANGE))
                .stream()
                .min(Comparator.comparingDouble(this::distanceToSqr))
                .ifPresent(dwarf -> {
                    dwarf.setDeltaMovement(new Vec3(PUSH, 0.0D, 0.0D));
                    dwarf.setYRot(FACING);
                    dwarf.setYHeadRot(FACING);
                    dwarf.setYBodyRot(FACING);
                    // Setting hurtMarked makes the server send the new velocity to clients.
                    dwarf.hurtMarked = true;
                });
            discard();
        }
    }
}
