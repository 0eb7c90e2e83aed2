// Stand-in for Minecraft 1.21.1's PistonExtensionBlock (net.minecraft.block.PistonExtensionBlock): the moving block of a piston; only its type matters to the mod.
package net.minecraft;

public class class_2667 extends class_2248 {
    public class_2667(class_4970.class_2251 settings) {
        super(settings);
    }
}
