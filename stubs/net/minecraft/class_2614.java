// Stand-in for Minecraft 1.21.1's HopperBlockEntity (net.minecraft.block.entity.HopperBlockEntity): only its static helpers that find the inventory at a position and push a stack into an inventory from one side.
package net.minecraft;

public class class_2614 {
    private class_2614() {
    }

    /** The block entity at pos when it is an inventory, else null; inventory entities there are not looked for. */
    public static class_1263 method_11250(class_1937 world, class_2338 pos) {
        return world.method_8321(pos) instanceof class_1263 inventory ? inventory : null;
    }

    /**
     * Inserts the stack into {@code to} through {@code side}: the slots open on that side (all of
     * them for an unsided inventory) that accept it are first topped up where they hold an equal
     * stack, then empty ones are filled, each up to its max count. The stack shrinks by what moved;
     * returns what is left (empty when all moved). {@code to} is marked dirty when anything moved.
     */
    public static class_1799 method_11260(class_1263 from, class_1263 to, class_1799 stack, class_2350 side) {
        if (stack.method_7960()) return class_1799.field_8037;
        int[] slots = availableSlots(to, side);
        boolean moved = false;

        // Minecraft goes slot by slot, merging or filling each; here all merges come first.
        for (int slot : slots) {
            if (stack.method_7960()) break;
            class_1799 present = to.method_5438(slot);
            if (present.method_7960() || !class_1799.method_31577(present, stack) || !canInsert(to, stack, slot, side)) continue;
            int room = Math.min(to.method_5444(), present.method_7914()) - present.method_7947();
            if (room <= 0) continue;
            int amount = Math.min(room, stack.method_7947());
            present.method_7933(amount);
            stack.method_7934(amount);
            moved = true;
        }

        for (int slot : slots) {
            if (stack.method_7960()) break;
            if (!to.method_5438(slot).method_7960() || !canInsert(to, stack, slot, side)) continue;
            int amount = Math.min(stack.method_7947(), Math.min(to.method_5444(), stack.method_7914()));
            to.method_5447(slot, stack.method_7971(amount));
            moved = true;
        }

        // No cooldown is set on a receiving hopper, unlike Minecraft.
        if (moved) to.method_5431();
        return stack.method_7960() ? class_1799.field_8037 : stack;
    }

    private static int[] availableSlots(class_1263 inventory, class_2350 side) {
        if (inventory instanceof class_1278 sided) return sided.method_5494(side);
        int[] slots = new int[inventory.method_5439()];
        for (int i = 0; i < slots.length; i++) slots[i] = i;
        return slots;
    }

    private static boolean canInsert(class_1263 inventory, class_1799 stack, int slot, class_2350 side) {
        if (!inventory.isValid(slot, stack)) return false;
        return !(inventory instanceof class_1278 sided) || sided.method_5492(slot, stack, side);
    }
}
