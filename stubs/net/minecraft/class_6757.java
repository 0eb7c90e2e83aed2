// Stand-in for Minecraft 1.21.1's WorldTickScheduler (net.minecraft.world.tick.WorldTickScheduler),
// with isTicking from the QueryableTickScheduler it implements: the stand-in world hands it out as
// its block tick scheduler, as the server world does.
package net.minecraft;

public interface class_6757<T> {
    boolean method_8677(class_2338 pos, T type);

    /** clearNextTicks: drops the pending ticks at the positions inside the box. */
    void method_39380(class_3341 box);
}
