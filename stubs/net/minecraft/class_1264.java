// Stand-in for Minecraft 1.21.1's ItemScatterer (net.minecraft.util.ItemScatterer): drops stacks as
// item entities.
package net.minecraft;

public class class_1264 {
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        while (!stack.method_7960()) {
            // Whole max-size stacks drop at the exact point here; the game splits them randomly
            // and scatters them.
            world.method_8649(new class_1542(world, x, y, z, stack.method_7971(stack.method_7914())));
        }
    }

    /** Drops the inventory of a block entity whose block is replaced by another block. */
    public static void method_54291(class_2680 state, class_2680 newState, class_1937 world, class_2338 pos) {
        if (state.method_27852(newState.method_26204())) return;
        if (world.method_8321(pos) instanceof class_1263 inventory) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), inventory.method_5438(i));
            }
            world.method_8452(pos, state.method_26204());
        }
    }
}
