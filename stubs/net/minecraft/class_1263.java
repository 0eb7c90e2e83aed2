// Stand-in for Minecraft 1.21.1's Inventory (net.minecraft.inventory.Inventory, with Clearable's
// clear): numbered slots of item stacks.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    boolean method_5442();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    void method_5448();

    default int method_5444() {
        return 64;
    }

    default boolean isValid(int slot, class_1799 stack) {
        return true;
    }

    /** The comparator reading of a container: 1 + 14 * fill, 0 when empty, as the game computes it. */
    static int comparatorOutput(class_1263 inventory) {
        if (inventory == null) return 0;
        float fill = 0;
        boolean any = false;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                fill += (float) stack.method_7947() / Math.min(inventory.method_5444(), stack.method_7914());
                any = true;
            }
        }
        fill /= inventory.method_5439();
        return (int) Math.floor(fill * 14.0f) + (any ? 1 : 0);
    }
}
