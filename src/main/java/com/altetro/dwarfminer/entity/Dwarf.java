/*
 * Defines the dwarf as a pathfinding mob that adds nothing to PathfinderMob; createAttributes
 * starts from the standard mob attributes and sets movement speed to 0.25 and maximum health to
 * 20.
 */
package com.altetro.dwarfminer.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** The mob that the Dwarf Totem brings down the staircase. */
public class Dwarf extends PathfinderMob {

    public Dwarf(EntityType<? extends Dwarf> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
            .add(Attributes.MOVEMENT_SPEED, 0.25D)
            .add(Attributes.MAX_HEALTH, 20.0D);
    }
}
