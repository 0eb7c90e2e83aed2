// Stand-in for owo-lib's config option (io.wispforest.owo.config): one model field, reached by a dotted key.
package io.wispforest.owo.config;

import io.wispforest.owo.config.annotation.RangeConstraint;

import java.lang.reflect.Field;

/**
 * One config option, backed by a field of the model (or of a nested object in it). The value is
 * always read from and written to that field, so there is no separate copy to go stale.
 */
public class Option<T> {

    private final Key key;
    private final Field field;
    private final Object owner;
    private final RangeConstraint range;
    private final ConfigWrapper<?> wrapper;

    Option(Key key, Field field, Object owner, ConfigWrapper<?> wrapper) {
        this.key = key;
        this.field = field;
        this.owner = owner;
        this.range = field.getAnnotation(RangeConstraint.class);
        this.wrapper = wrapper;
    }

    public Key key() {
        return this.key;
    }

    /** The current value of the backing field. */
    @SuppressWarnings("unchecked")
    public T value() {
        try {
            return (T) this.field.get(this.owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read config option " + this.key, e);
        }
    }

    /**
     * Stores the value in the model and saves the config file. A refused value (null, or outside
     * the option's RangeConstraint) leaves the option as it was and saves nothing.
     */
    public void set(T value) {
        if (this.apply(value)) {
            this.wrapper.save();
        }
    }

    /** The type of value this option holds, boxed for the model's primitive fields (boolean, int). */
    Class<?> valueType() {
        Class<?> type = this.field.getType();
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        return type;
    }

    /**
     * Stores the value without saving. Returns false, leaving the field unchanged, if the value
     * is refused: null, or a number outside the field's RangeConstraint bounds (inclusive).
     */
    boolean apply(T value) {
        if (value == null) {
            return false;
        }
        if (this.range != null && value instanceof Number number
                && (number.doubleValue() < this.range.min() || number.doubleValue() > this.range.max())) {
            return false;
        }
        try {
            this.field.set(this.owner, value);
            return true;
        } catch (IllegalAccessException | IllegalArgumentException e) {
            return false;
        }
    }

    /** How an option is synced between server and client; only the mode the mod uses. */
    public enum SyncMode {
        /** The server's value replaces the client's while connected. */
        OVERRIDE_CLIENT
    }

    /** Names an option by the dotted path of field names leading to it, e.g. "miscOptions.resonatorMaxReach". */
    public record Key(String path) {
        /** The path split at the dots. */
        public String[] parts() {
            return this.path.split("\\.");
        }

        @Override
        public String toString() {
            return this.path;
        }
    }
}
