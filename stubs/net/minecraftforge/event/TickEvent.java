// Forge 1.21.1 stand-in.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;

public class TickEvent {

  public enum Phase {
    START, END
  }

  /**
   * Built on NeoForge's tick event here, unlike Forge.
   */
  public static class ServerTickEvent extends net.neoforged.neoforge.event.tick.ServerTickEvent {
    public final Phase phase;

    public ServerTickEvent(Phase phase, MinecraftServer server) {
      super(server);
      this.phase = phase;
    }
  }
}
