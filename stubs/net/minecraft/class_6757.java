// Stand-in for Minecraft 1.21.1's QueryableTickScheduler (net.minecraft.world.tick.QueryableTickScheduler).
package net.minecraft;

public interface class_6757<T> {
    boolean method_8677(class_2338 pos, T type);
}
