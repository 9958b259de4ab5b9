// Minecraft 1.21.1 stand-in.
package net.minecraft.server;

public class MinecraftServer {
}
