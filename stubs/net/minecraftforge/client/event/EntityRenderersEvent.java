// Forge 1.21.1 stand-in.
package net.minecraftforge.client.event;

public class EntityRenderersEvent {

  /**
   * Subclasses NeoForge's event here, unlike Forge.
   */
  public static class RegisterLayerDefinitions extends net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions {
  }

  public static class RegisterRenderers extends net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers {
  }
}
