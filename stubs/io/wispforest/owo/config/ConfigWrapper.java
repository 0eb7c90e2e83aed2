// Stand-in for owo-lib's config wrapper (io.wispforest.owo.config): holds a model instance, its options and its json5 file.
package io.wispforest.owo.config;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonGrammar;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.api.SyntaxError;

import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.config.annotation.Nest;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Base class for a config wrapper. It creates one instance of the model class (which must carry
 * {@link Config} and have a no-argument constructor) and makes one {@link Option} per field,
 * walking {@link Nest} fields into their objects. The options are saved to and loaded from
 * config/&lt;name&gt;.json5, relative to the working directory.
 */
public abstract class ConfigWrapper<C> {

    private static final System.Logger LOGGER = System.getLogger(ConfigWrapper.class.getName());

    protected final C instance;
    private final String name;
    private final Jankson jankson;
    private final Map<Option.Key, Option<?>> options = new LinkedHashMap<>();

    protected ConfigWrapper(Class<C> modelClass) {
        this(modelClass, builder -> {});
    }

    /** @param janksonBuilder adjusts the Jankson builder used for the config file */
    protected ConfigWrapper(Class<C> modelClass, Consumer<Jankson.Builder> janksonBuilder) {
        Config config = modelClass.getAnnotation(Config.class);
        if (config == null) {
            throw new IllegalArgumentException(modelClass.getName() + " is not annotated with @Config");
        }
        this.name = config.name();
        this.instance = newInstance(modelClass);

        Jankson.Builder builder = Jankson.builder();
        janksonBuilder.accept(builder);
        this.jankson = builder.build();

        this.collectOptions(this.instance, "");
    }

    private Path fileLocation() {
        // Resolved against the working directory, where owo-lib resolves it in Fabric's config
        // directory.
        return Path.of("config", this.name + ".json5");
    }

    /** The option for the given key, or null if the model has no field at that path. */
    @SuppressWarnings("unchecked")
    public <T> Option<T> optionForKey(Option.Key key) {
        return (Option<T>) this.options.get(key);
    }

    /**
     * Reads the config file into the model; values missing, of the wrong type or out of bounds are
     * skipped. A missing file is written with the current values; an unreadable one is logged.
     */
    public synchronized void load() {
        Path file = this.fileLocation();
        if (!Files.exists(file)) {
            this.save();
            return;
        }

        JsonObject root;
        try {
            root = this.jankson.load(file.toFile());
        } catch (IOException | SyntaxError e) {
            LOGGER.log(System.Logger.Level.WARNING, "Could not load config file " + file + ", keeping current values", e);
            return;
        }

        for (Option<?> option : this.options.values()) {
            JsonElement element = find(root, option.key());
            if (element != null) {
                this.applyFromJson(option, element);
            }
        }
    }

    /** Writes every option's value to the config file, {@link Nest} groups as nested objects; failures are logged. */
    public synchronized void save() {
        JsonObject root = new JsonObject();
        for (Option<?> option : this.options.values()) {
            String[] parts = option.key().parts();
            JsonObject parent = root;
            for (int i = 0; i < parts.length - 1; i++) {
                JsonObject child = parent.getObject(parts[i]);
                if (child == null) {
                    child = new JsonObject();
                    parent.put(parts[i], child);
                }
                parent = child;
            }
            parent.put(parts[parts.length - 1], this.jankson.toJson(option.value()));
        }

        Path file = this.fileLocation();
        try {
            Path dir = file.toAbsolutePath().getParent();
            if (dir != null) {
                Files.createDirectories(dir);
            }
            Files.writeString(file, root.toJson(JsonGrammar.JSON5) + System.lineSeparator());
        } catch (IOException e) {
            LOGGER.log(System.Logger.Level.WARNING, "Could not save config file " + file, e);
        }
    }

    private <T> void applyFromJson(Option<T> option, JsonElement element) {
        Object value;
        try {
            value = this.jankson.getMarshaller().marshall(option.valueType(), element);
        } catch (RuntimeException e) {
            value = null;
        }
        if (value == null || !option.valueType().isInstance(value)) {
            LOGGER.log(System.Logger.Level.WARNING, "Ignoring unreadable value for config option " + option.key() + ": " + element);
            return;
        }
        @SuppressWarnings("unchecked")
        T typed = (T) value;
        if (!option.apply(typed)) {
            LOGGER.log(System.Logger.Level.WARNING, "Ignoring out-of-range value for config option " + option.key() + ": " + element);
        }
    }

    /** Follows the key's path through nested objects; null if any step is missing. */
    private static JsonElement find(JsonObject root, Option.Key key) {
        String[] parts = key.parts();
        JsonObject parent = root;
        for (int i = 0; i < parts.length - 1; i++) {
            if (!(parent.get(parts[i]) instanceof JsonObject child)) {
                return null;
            }
            parent = child;
        }
        return parent.get(parts[parts.length - 1]);
    }

    /** Makes an option for every instance field of the object, recursing into {@link Nest} fields. */
    private void collectOptions(Object owner, String prefix) {
        for (Field field : owner.getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            String path = prefix + field.getName();

            if (field.isAnnotationPresent(Nest.class)) {
                Object nested;
                try {
                    nested = field.get(owner);
                    if (nested == null) {
                        nested = newInstance(field.getType());
                        field.set(owner, nested);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot read nested config field " + path, e);
                }
                this.collectOptions(nested, path + ".");
            } else {
                Option.Key key = new Option.Key(path);
                this.options.put(key, new Option<>(key, field, owner, this));
            }
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            var constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Config class " + type.getName() + " needs a no-argument constructor", e);
        }
    }
}
