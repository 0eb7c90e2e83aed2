// Stand-in for Minecraft 1.21.1's MinecraftServer (net.minecraft.server.MinecraftServer): the
// server that loads its world; here it only holds the world ExampleMixin's injection point loads.
package net.minecraft.server;

import net.minecraft.class_3218;

public class MinecraftServer {
    private class_3218 world;

    public void method_3735() {
        world = new class_3218();
    }

    public class_3218 getOverworld() {
        return world;
    }
}
