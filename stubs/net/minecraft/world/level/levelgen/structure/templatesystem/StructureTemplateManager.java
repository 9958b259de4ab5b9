// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Optional;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {

  public Optional<StructureTemplate> get(ResourceLocation id) {
    // The classpath resource is read afresh on every call, with no cache, unlike Minecraft's
    // template manager.
    try (InputStream in = getClass().getResourceAsStream("/data/" + id.namespace() + "/structure/" + id.path() + ".nbt")) {
      return in == null ? Optional.empty() : Optional.of(new StructureTemplate(BinaryTagIO.reader().read(in, BinaryTagIO.Compression.GZIP)));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
