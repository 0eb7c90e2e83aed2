// Stand-in for Minecraft 1.21.1's RedstoneTorchBlock (net.minecraft.block.RedstoneTorchBlock): a redstone torch; only its type matters to the mod.
package net.minecraft;

public class class_2459 extends class_2248 {
    public class_2459(class_4970.class_2251 settings) {
        super(settings);
    }
}
