// Stand-in for Minecraft 1.21.1's StateManager (net.minecraft.state.StateManager): the properties of
// a block and its interned states, so two states with the same values are the same object.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S> {
    private final O owner;
    private final List<class_2769<?>> properties;
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();

    private class_2689(O owner, List<class_2769<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    @SuppressWarnings("unchecked")
    public S method_11664() {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : properties) values.put(property, property.getValues().getFirst());
        return (S) intern(values);
    }

    /**
     * Properties keep the order they were added in, unlike the game's state manager, which sorts
     * them by name.
     */
    public Collection<class_2769<?>> getProperties() {
        return properties;
    }

    class_2680 intern(Map<class_2769<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new class_2680((class_2248) owner, this, v));
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> property : added) {
                for (class_2769<?> present : properties) {
                    if (present.getName().equals(property.getName())) {
                        throw new IllegalArgumentException(owner + " has duplicate property " + property);
                    }
                }
                properties.add(property);
            }
            return this;
        }

        public class_2689<O, S> build() {
            return new class_2689<>(owner, List.copyOf(properties));
        }
    }
}
