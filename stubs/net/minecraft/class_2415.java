// Stand-in for Minecraft 1.21.1's BlockMirror (net.minecraft.util.BlockMirror).
package net.minecraft;

public enum class_2415 {
    field_11302,
    field_11300,
    field_11301;

    /** The rotation that mirrors a block facing the given way: a half turn for the faces the mirror flips. */
    public class_2470 method_10345(class_2350 direction) {
        class_2350.class_2351 axis = direction.method_10166();
        boolean flipped = this == field_11300 && axis == class_2350.class_2351.field_11051
                || this == field_11301 && axis == class_2350.class_2351.field_11048;
        return flipped ? class_2470.field_11464 : class_2470.field_11467;
    }
}
