// Stand-in for Minecraft 1.21.1's PistonHeadBlock (net.minecraft.block.PistonHeadBlock): the head of an extended piston; only its type matters to the mod.
package net.minecraft;

public class class_2671 extends class_2248 {
    public class_2671(class_4970.class_2251 settings) {
        super(settings);
    }
}
