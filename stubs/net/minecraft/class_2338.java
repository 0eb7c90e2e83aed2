// Stand-in for Minecraft 1.21.1's BlockPos (net.minecraft.util.math.BlockPos, with the Vec3i members
// the mod calls): an immutable integer position; class_2339 is the mutable one.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Immutable position; only the mutable subclass changes its fields.
 */
public class class_2338 {
    /**
     * A list shorter than three throws here, unlike the game's codec, which returns an error
     * result.
     */
    public static final Codec<class_2338> field_25064 = Codec.INT.listOf().xmap(
            list -> new class_2338(list.get(0), list.get(1), list.get(2)),
            pos -> List.of(pos.method_10263(), pos.method_10264(), pos.method_10260()));
    /**
     * Sends three separate ints, unlike the game, which packs the position into one long.
     */
    public static final class_9139<class_9129, class_2338> field_48404 = class_9139.method_56436(
            class_9135.field_48550, class_2338::method_10263,
            class_9135.field_48550, class_2338::method_10264,
            class_9135.field_48550, class_2338::method_10260,
            class_2338::new);

    protected int x;
    protected int y;
    protected int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(x + direction.method_10148(), y + direction.method_10164(), z + direction.method_10165());
    }

    public class_2338 method_10084() {
        return method_10093(class_2350.field_11036);
    }

    public class_2338 method_10074() {
        return method_10093(class_2350.field_11033);
    }

    public class_2338 method_10062() {
        return this;
    }

    public class_2339 method_25503() {
        return new class_2339(x, y, z);
    }

    public double method_10262(class_2338 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Every position of the box around the center, nearest (by taxicab distance) first. */
    public static Iterable<class_2338> method_25996(class_2338 center, int rangeX, int rangeY, int rangeZ) {
        // Builds a list of fresh immutable positions, where the game yields one reused mutable
        // position.
        List<class_2338> positions = new ArrayList<>();
        for (int dx = -rangeX; dx <= rangeX; dx++)
            for (int dy = -rangeY; dy <= rangeY; dy++)
                for (int dz = -rangeZ; dz <= rangeZ; dz++)
                    positions.add(new class_2338(center.x + dx, center.y + dy, center.z + dz));
        positions.sort(Comparator.comparingInt(p -> Math.abs(p.x - center.x) + Math.abs(p.y - center.y) + Math.abs(p.z - center.z)));
        return positions;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }

    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339 method_10098(class_2350 direction) {
            x += direction.method_10148();
            y += direction.method_10164();
            z += direction.method_10165();
            return this;
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(x, y, z);
        }
    }
}
