// Stand-in for Minecraft 1.21.1's FluidBlock (net.minecraft.block.FluidBlock): the block of a fluid (water, lava); only its type matters to the mod.
package net.minecraft;

public class class_2404 extends class_2248 {
    public class_2404(class_4970.class_2251 settings) {
        super(settings);
    }
}
