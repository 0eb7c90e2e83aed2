// Stand-in for Minecraft 1.21.1's BedBlock (net.minecraft.block.BedBlock): a bed; only its type matters to the mod.
package net.minecraft;

public class class_2244 extends class_2248 {
    public class_2244(class_4970.class_2251 settings) {
        super(settings);
    }
}
