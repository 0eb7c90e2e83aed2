// Stand-in for Minecraft 1.21.1's ScreenHandler (net.minecraft.screen.ScreenHandler): the slots of an open screen on one side, with the shift-click move and the stack merge it relies on; nothing is synced.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    /** The handler's slots in the order they were added (the game's {@code slots}, a DefaultedList there). */
    public final List<class_1735> field_7761 = new ArrayList<>();

    /**
     * type and syncId are ignored here; the game keeps both for syncing.
     */
    protected class_1703(class_3917<?> type, int syncId) {
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public class_1735 getSlot(int index) {
        return field_7761.get(index);
    }

    /** Shift-click on slot {@code slot}: moves its stack elsewhere; returns a copy of what was there, or empty when nothing moved. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /**
     * Moves {@code stack} into the slots from startIndex (inclusive) to endIndex (exclusive), walking
     * them backwards when fromLast: first tops up equal stacks, then fills the first empty slot that
     * accepts it. The stack shrinks by what moved; returns whether anything moved.
     */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        if (stack.method_7914() > 1) {
            for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
                class_1799 present = slot.method_7677();
                if (present.method_7960() || !class_1799.method_31577(stack, present)) continue;
                int room = slot.method_7676(present) - present.method_7947();
                if (room <= 0) continue;
                int amount = Math.min(room, stack.method_7947());
                present.method_7933(amount);
                stack.method_7934(amount);
                slot.method_7668();
                moved = true;
            }
        }
        if (!stack.method_7960()) {
            for (int n = 0; n < endIndex - startIndex; n++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
                if (slot.method_7681() || !slot.method_7680(stack)) continue;
                slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), slot.method_7676(stack))));
                moved = true;
                break;
            }
        }
        return moved;
    }

    /** Throws when the inventory has fewer slots than the handler expects. */
    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
        }
    }

    /** A comparator's reading of a block entity: its fill when it is an inventory, else 0. */
    public static int method_7608(class_2586 entity) {
        return entity instanceof class_1263 inventory ? class_1263.comparatorOutput(inventory) : 0;
    }
}
