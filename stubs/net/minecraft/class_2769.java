// Stand-in for Minecraft 1.21.1's Property (net.minecraft.state.property.Property): a named block
// state property with its finite list of values.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;

    protected class_2769(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The values in order; the first is the one a new state takes. */
    public abstract List<T> getValues();

    /** How the value is written in a state's string form. */
    public String name(T value) {
        return value instanceof class_3542 s ? s.method_15434() : String.valueOf(value);
    }

    @Override
    public String toString() {
        return name;
    }
}
