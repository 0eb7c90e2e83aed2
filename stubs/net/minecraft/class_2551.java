// Stand-in for Minecraft 1.21.1's WallSignBlock (net.minecraft.block.WallSignBlock): a sign on a wall; only its type matters to the mod.
package net.minecraft;

public class class_2551 extends class_2248 {
    public class_2551(class_4970.class_2251 settings) {
        super(settings);
    }
}
