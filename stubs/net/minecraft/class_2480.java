// Stand-in for Minecraft 1.21.1's ShulkerBoxBlock (net.minecraft.block.ShulkerBoxBlock): a shulker box; only its type matters to the mod.
package net.minecraft;

public class class_2480 extends class_2248 {
    public class_2480(class_4970.class_2251 settings) {
        super(settings);
    }
}
