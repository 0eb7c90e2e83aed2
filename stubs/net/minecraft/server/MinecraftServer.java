// Stand-in for Minecraft 1.21.1's MinecraftServer (net.minecraft.server.MinecraftServer): the
// server that loads its world; here it only holds the method (loadWorld) ExampleMixin injects into.
package net.minecraft.server;

public class MinecraftServer {
    /**
     * Empty here; the game loads worlds.
     */
    public void method_3735() {
    }
}
