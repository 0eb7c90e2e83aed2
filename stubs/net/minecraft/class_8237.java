// Stand-in for Minecraft 1.21.1's PitcherCropBlock (net.minecraft.block.PitcherCropBlock): the pitcher plant's crop, two blocks tall; only its type matters to the mod.
package net.minecraft;

public class class_8237 extends class_2248 {
    public class_8237(class_4970.class_2251 settings) {
        super(settings);
    }
}
