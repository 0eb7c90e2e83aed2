// Stand-in for Minecraft 1.21.1's PlayerInventory (net.minecraft.entity.player.PlayerInventory): 36
// main slots (the first 9 the hotbar), 4 armour slots and the off hand.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);
    public int selectedSlot;

    public class_1661(class_1657 player) {
    }

    public class_1799 getMainHandStack() {
        return main.get(selectedSlot);
    }

    /** Merges the stack into matching stacks, then into empty slots; what fits leaves the stack. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
            class_1799 slot = main.get(i);
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
            if (main.get(i).method_7960()) {
                main.set(i, stack.method_7971(stack.method_7914()));
            }
        }
        return stack.method_7960();
    }

    @Override
    public int method_5439() {
        return main.size();
    }

    @Override
    public boolean method_5442() {
        return main.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return main.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5430(main, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(main, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        main.set(slot, stack);
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        main.clear();
    }
}
