// Stand-in for Minecraft 1.21.1's Slot (net.minecraft.screen.slot.Slot): one inventory slot shown in a screen handler at x, y.
package net.minecraft;

public class class_1735 {
    public final class_1263 inventory;
    private final int index;
    public final int x;
    public final int y;
    /** Position of this slot in its handler's slot list; set when the handler adds it. */
    public int id;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    /** Index of the slot inside its inventory. */
    public int getIndex() {
        return index;
    }

    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
        method_7668();
    }

    public void method_7668() {
        inventory.method_5431();
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public class_1799 method_7671(int amount) {
        return inventory.method_5434(index, amount);
    }

    public int method_7675() {
        return inventory.method_5444();
    }

    public int method_7676(class_1799 stack) {
        return Math.min(method_7675(), stack.method_7914());
    }

    /** Puts as much of the stack as fits here; returns the stack with what did not fit. */
    public class_1799 insertStack(class_1799 stack) {
        return insertStack(stack, stack.method_7947());
    }

    /** Puts up to {@code count} items of the stack here; returns the stack with what was not moved. */
    public class_1799 insertStack(class_1799 stack, int count) {
        if (stack.method_7960() || !method_7680(stack)) return stack;
        class_1799 present = method_7677();
        int moved = Math.min(Math.min(count, stack.method_7947()), method_7676(stack) - present.method_7947());
        if (moved <= 0) return stack;
        if (present.method_7960()) {
            method_7673(stack.method_7971(moved));
        } else if (class_1799.method_31577(present, stack)) {
            stack.method_7934(moved);
            present.method_7933(moved);
            method_7673(present);
        }
        return stack;
    }
}
