// Stand-in for Minecraft 1.21.1's Registry (net.minecraft.registry.Registry): ids to values in
// registration order, with lookups both ways.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();
    private final Function<class_5321<T>, T> loader;

    class_2378(class_5321<? extends class_2378<T>> key) {
        this(key, null);
    }

    /** A registry whose entries are loaded on first lookup, as a world's data-driven registries are. */
    class_2378(class_5321<? extends class_2378<T>> key, Function<class_5321<T>, T> loader) {
        this.key = key;
        this.loader = loader;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration of " + id + " in " + registry.key.getValue());
        }
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public class_6880.class_6883<T> method_40290(class_5321<T> entryKey) {
        T value = get(entryKey.getValue());
        if (value == null && loader != null) {
            value = method_10230(this, entryKey.getValue(), loader.apply(entryKey));
        }
        if (value == null) throw new IllegalStateException("Missing registry entry " + entryKey.getValue());
        return new class_6880.class_6883<>(value);
    }

    public T get(class_2960 id) {
        return byId.get(id);
    }

    public class_2960 getId(T entry) {
        return ids.get(entry);
    }

    public Set<class_2960> getIds() {
        return byId.keySet();
    }

    @Override
    public java.util.Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
