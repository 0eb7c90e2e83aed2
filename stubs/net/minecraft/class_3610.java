// Stand-in for Minecraft 1.21.1's FluidState (net.minecraft.fluid.FluidState).
package net.minecraft;

public final class class_3610 {
    private final class_3611 fluid;

    class_3610(class_3611 fluid) {
        this.fluid = fluid;
    }

    public class_3611 method_15772() {
        return fluid;
    }

    public boolean method_39360(class_3611 other) {
        return fluid == other;
    }
}
