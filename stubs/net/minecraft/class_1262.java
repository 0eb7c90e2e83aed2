// Stand-in for Minecraft 1.21.1's Inventories (net.minecraft.inventory.Inventories): slot helpers
// and the "Items" NBT list of slot-tagged stacks.
package net.minecraft;

import java.util.List;

public class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).method_7960() && amount > 0
                ? stacks.get(slot).method_7971(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (!stack.method_7960()) {
                class_2487 entry = (class_2487) stack.method_57358(registries);
                // The slot goes in as an int tag here, while the game writes it as a byte and
                // reads it back masked to 0–255.
                entry.method_10569("Slot", i);
                list.add(entry);
            }
        }
        nbt.method_10566("Items", list);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        if (!(nbt.getElement("Items") instanceof class_2499 list)) return;
        for (class_2520 element : list) {
            class_2487 entry = (class_2487) element;
            int slot = entry.method_10550("Slot");
            if (slot >= 0 && slot < stacks.size()) {
                stacks.set(slot, class_1799.method_57360(registries, entry).orElse(class_1799.field_8037));
            }
        }
    }
}
