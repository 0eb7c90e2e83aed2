// Stand-in for Minecraft 1.21.1's NbtCompound (net.minecraft.nbt.NbtCompound): named NBT values.
// Plain values are kept as Java objects (Integer, String, int[]) beside compounds and lists.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Integer i ? i : 0;
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof String s ? s : "";
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2520 method_10566(String key, class_2520 element) {
        entries.put(key, element);
        return element;
    }

    public class_2520 getElement(String key) {
        return entries.get(key) instanceof class_2520 e ? e : null;
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public void method_25927(String key, UUID uuid) {
        entries.put(key, new int[]{(int) (uuid.getMostSignificantBits() >> 32), (int) uuid.getMostSignificantBits(),
                (int) (uuid.getLeastSignificantBits() >> 32), (int) uuid.getLeastSignificantBits()});
    }

    public boolean method_25928(String key) {
        return entries.get(key) instanceof int[] a && a.length == 4;
    }

    public UUID method_25926(String key) {
        int[] a = (int[]) entries.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash go by the printed text, so an int 1 and the string "1" under the
        // same key compare equal here, unlike the game's compound, which compares typed elements.
        return o instanceof class_2487 other && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        entries.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':')
                .append(v instanceof int[] a ? java.util.Arrays.toString(a) : v));
        return sb.append('}').toString();
    }
}
