// Forge 1.21.1 stand-in.
package net.minecraftforge.event.entity;

/**
 * Extends NeoForge's event, unlike Forge.
 */
public class EntityAttributeCreationEvent extends net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent {
}
