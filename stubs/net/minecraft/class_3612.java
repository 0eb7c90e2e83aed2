// Stand-in for Minecraft 1.21.1's Fluids (net.minecraft.fluid.Fluids).
package net.minecraft;

public class class_3612 {
    public static final class_3611 EMPTY = new class_3611(0);
    public static final class_3609 field_15910 = new class_3609(5);
    public static final class_3609 LAVA = new class_3609(30);
}
