// Stand-in for Minecraft 1.21.1's BlockBox (net.minecraft.util.math.BlockBox): a box of block positions, corners included.
package net.minecraft;

public class class_3341 {
    private final class_2338 min;
    private final class_2338 max;

    /** The box holding the one position. */
    public class_3341(class_2338 pos) {
        this.min = pos.method_10062();
        this.max = min;
    }

    public boolean contains(class_2338 pos) {
        return pos.method_10263() >= min.method_10263() && pos.method_10263() <= max.method_10263()
                && pos.method_10264() >= min.method_10264() && pos.method_10264() <= max.method_10264()
                && pos.method_10260() >= min.method_10260() && pos.method_10260() <= max.method_10260();
    }
}
