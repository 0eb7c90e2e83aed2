// Stand-in for Minecraft 1.21.1's Slot (net.minecraft.screen.slot.Slot): one inventory slot shown in a screen handler.
package net.minecraft;

public class class_1735 {
    public final class_1263 inventory;
    private final int index;

    /** Slots are not drawn here, so x and y are not kept. */
    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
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

    public int method_7675() {
        return inventory.method_5444();
    }

    public int method_7676(class_1799 stack) {
        return Math.min(method_7675(), stack.method_7914());
    }
}
