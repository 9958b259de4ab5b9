// Minecraft 1.21.1 stand-in.
package net.minecraft.network.chat;

/**
 * A record here; Minecraft's Component is an interface.
 */
public record Component(String key) {

  public static Component translatable(String key) {
    return new Component(key);
  }
}
