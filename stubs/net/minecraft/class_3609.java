// Stand-in for Minecraft 1.21.1's FlowableFluid (net.minecraft.fluid.FlowableFluid).
package net.minecraft;

public class class_3609 extends class_3611 {
    class_3609(int tickRate) {
        super(tickRate);
    }

    public class_3610 method_15729(boolean falling) {
        // Falling is ignored; the game sets it in the state.
        return method_15785();
    }
}
