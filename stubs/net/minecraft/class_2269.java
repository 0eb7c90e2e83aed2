// Stand-in for Minecraft 1.21.1's ButtonBlock (net.minecraft.block.ButtonBlock): a button; only its type matters to the mod.
package net.minecraft;

public class class_2269 extends class_2248 {
    public class_2269(class_4970.class_2251 settings) {
        super(settings);
    }
}
