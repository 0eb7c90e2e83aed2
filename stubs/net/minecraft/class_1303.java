// Stand-in for Minecraft 1.21.1's ExperienceOrbEntity (net.minecraft.entity.ExperienceOrbEntity): an amount,
// and how many orbs of it the entity stands for once spawned orbs of the same amount merge into it.
package net.minecraft;

import java.util.List;

public class class_1303 extends class_1297 {
    private static final int[] ORB_SIZES = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
    private final int amount;
    /** How many orbs of this amount the entity stands for, more than one once others merged into it. */
    private int field_27009 = 1;

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(class_1299.field_6044, world);
        setPosition(x, y, z);
        this.amount = amount;
    }

    public int method_5919() {
        return amount;
    }

    /** The largest orb size that fits in the given amount. */
    public static int method_5918(int value) {
        for (int size : ORB_SIZES) {
            if (value >= size) return size;
        }
        return 1;
    }

    /**
     * Spawns the amount as orbs of the largest sizes that fit; an orb of the same size already
     * within half a block takes each one in instead.
     */
    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        while (amount > 0) {
            int size = method_5918(amount);
            amount -= size;
            // Any orb of this amount merges here; the game also needs the orb's id to match a
            // random seed mod 40.
            List<class_1303> same = world.method_8390(class_1303.class, class_238.method_30048(pos, 1, 1, 1),
                    orb -> !orb.method_31481() && orb.amount == size);
            if (same.isEmpty()) world.method_8649(new class_1303(world, pos.field_1352, pos.field_1351, pos.field_1350, size));
            else same.getFirst().field_27009++;
        }
    }
}
