// Forge 1.21.1 stand-in: hands on to NeoForge's real bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;

/**
 * A class wrapping NeoForge's bus; Forge's IEventBus is an interface.
 */
public class IEventBus {

  private final net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();

  public <T extends Event> void addListener(Consumer<T> listener) {
    bus.addListener(listener);
  }

  public <T extends Event> T post(T event) {
    return bus.post(event);
  }
}
