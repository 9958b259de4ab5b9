// Minecraft 1.21.1 stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

  public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
    return new ResourceLocation(namespace, path);
  }

  public static ResourceLocation withDefaultNamespace(String path) {
    return new ResourceLocation("minecraft", path);
  }

  /**
   * No validation; Minecraft's parse throws on invalid characters.
   */
  public static ResourceLocation parse(String id) {
    String[] parts = id.split(":");
    return parts.length == 1 ? withDefaultNamespace(id) : new ResourceLocation(parts[0], parts[1]);
  }

  @Override
  public String toString() {
    return namespace + ":" + path;
  }
}
