// Stand-in for Minecraft 1.21.1's PlayerInventory (net.minecraft.entity.player.PlayerInventory): the
// 36 main slots (the first 9 the hotbar) and the selected hotbar slot.
package net.minecraft;

public class class_1661 extends class_1277 {
    public int selectedSlot;

    public class_1661(class_1657 player) {
        // Only 36 slots; the game's inventory also has 4 armor slots and 1 offhand slot.
        super(36);
    }

    public class_1799 getMainHandStack() {
        return method_5438(selectedSlot);
    }

    /** Merges the stack into matching stacks, then into empty slots; what fits leaves the stack. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (int i = 0; i < method_5439() && !stack.method_7960(); i++) {
            class_1799 slot = method_5438(i);
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < method_5439() && !stack.method_7960(); i++) {
            if (method_5438(i).method_7960()) {
                method_5447(i, stack.method_7971(stack.method_7914()));
            }
        }
        return stack.method_7960();
    }
}
