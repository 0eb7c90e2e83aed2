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

    /**
     * The current value of the backing field.
     */
    @SuppressWarnings("unchecked")
    public T value() {
        try {
            return (T) this.field.get(this.owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read config option " + this.key, e);
        }
    }

    /**
     * Stores the value in the model and saves the config file. A value that fails
     * {@link #verifyConstraint} (null, or outside the option's RangeConstraint) is refused: the
     * option keeps its old value and nothing is saved.
     */
    public void set(T value) {
        if (this.apply(value)) {
            this.wrapper.save();
        }
    }

    /**
     * Whether the value may be stored in this option: it must not be null, and numbers must lie
     * within the RangeConstraint bounds (inclusive) if the field has one.
     */
    public boolean verifyConstraint(T value) {
        if (value == null) {
            return false;
        }
        if (this.range != null && value instanceof Number number) {
            double d = number.doubleValue();
            return d >= this.range.min() && d <= this.range.max();
        }
        return true;
    }

    /**
     * The type of value this option holds, boxed for primitive fields (int becomes Integer).
     */
    Class<?> valueType() {
        Class<?> type = this.field.getType();
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    /**
     * Stores the value without saving. Returns false, leaving the field unchanged, if the value
     * is refused.
     */
    boolean apply(T value) {
        if (!this.verifyConstraint(value)) {
            return false;
        }
        try {
            this.field.set(this.owner, value);
            return true;
        } catch (IllegalAccessException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * How an option is synced between server and client.
     */
    public enum SyncMode {
        /** Not synced. */
        NONE,
        /** The client tells the server its value. */
        INFORM_SERVER,
        /** The server's value replaces the client's while connected. */
        OVERRIDE_CLIENT
    }

    /**
     * Names an option by the dotted path of field names leading to it from the model, for
     * example "miscOptions.resonatorMaxReach".
     */
    public record Key(String path) {
        public Key {
            if (path == null || path.isEmpty()) {
                throw new IllegalArgumentException("An option key needs a non-empty path");
            }
        }

        /**
         * The path split at the dots, e.g. ["miscOptions", "resonatorMaxReach"].
         */
        public String[] parts() {
            return this.path.split("\\.");
        }

        @Override
        public String toString() {
            return this.path;
        }
    }
}
