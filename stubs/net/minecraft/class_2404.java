// Stand-in for Minecraft 1.21.1's FluidBlock (net.minecraft.block.FluidBlock): the block of a fluid
// (water, lava), reporting its still fluid.
package net.minecraft;

public class class_2404 extends class_2248 {
    private final class_3609 fluid;

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.fluid = fluid;
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return fluid.method_15729(false);
    }
}
