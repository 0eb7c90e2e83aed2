// Stand-in for Minecraft 1.21.1's TallPlantBlock (net.minecraft.block.TallPlantBlock): a plant two blocks tall; only its type matters to the mod.
package net.minecraft;

public class class_2320 extends class_2248 {
    public class_2320(class_4970.class_2251 settings) {
        super(settings);
    }
}
