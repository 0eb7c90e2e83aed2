// Stand-in for Minecraft 1.21.1's ItemStack (net.minecraft.item.ItemStack): an item and a count;
// nothing here gives a stack data components, so it has none.
package net.minecraft;

import java.util.Objects;
import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == class_1802.AIR || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        if (this != field_8037) this.count = count;
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7939(count - amount);
    }

    public int method_7914() {
        return item.getMaxCount();
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_46651(taken);
        method_7934(taken);
        return split;
    }

    public class_1799 method_7972() {
        return method_46651(count);
    }

    public class_1799 method_46651(int count) {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.contains(method_7909().getId());
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909();
    }

    /** get(component): none, as a stack here has no components. */
    public <T> T method_57824(class_9331<T> type) {
        return null;
    }

    public class_2561 method_7964() {
        return class_2561.method_43471(method_7909().getTranslationKey());
    }

    /** Writes the item id and count. */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", method_7909().getId().toString());
        nbt.method_10569("count", count);
        return nbt;
    }

    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 element) {
        if (!(element instanceof class_2487 nbt) || !nbt.method_10545("id")) return Optional.empty();
        String[] id = nbt.method_10558("id").split(":", 2);
        class_1792 item = class_7923.field_41178.get(class_2960.method_60655(id[0], id[1]));
        if (item == null) return Optional.empty();
        // The count is read as stored, or 1 when absent; the game's codec also rejects counts
        // outside 1 to 99.
        return Optional.of(new class_1799(item, nbt.method_10545("count") ? nbt.method_10550("count") : 1));
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }

    @Override
    public boolean equals(Object o) {
        // Stacks here are equal when item and count match; the game's ItemStack keeps Object's
        // identity equals and hashCode, so sets and maps of stacks behave differently.
        return o instanceof class_1799 s && s.method_7947() == method_7947() && method_31577(this, s);
    }

    @Override
    public int hashCode() {
        return Objects.hash(method_7909(), method_7947());
    }
}
