// Stand-in for Minecraft 1.21.1's Fluid (net.minecraft.fluid.Fluid): empty, water or lava, each with its
// tick rate.
package net.minecraft;

public class class_3611 {
    private final int tickRate;
    private final class_3610 defaultState;

    class_3611(int tickRate) {
        this.tickRate = tickRate;
        this.defaultState = new class_3610(this);
    }

    public int method_15789(class_4538 world) {
        // The world is ignored; the game's lava ticks faster when ultrawarm.
        return tickRate;
    }

    public class_3610 method_15785() {
        return defaultState;
    }
}
