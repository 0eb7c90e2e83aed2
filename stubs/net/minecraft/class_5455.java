// Stand-in for Minecraft 1.21.1's DynamicRegistryManager (net.minecraft.registry.DynamicRegistryManager):
// the world's data-driven registries. Damage types are read from data/<ns>/damage_type/<path>.json on
// the classpath when first looked up.
package net.minecraft;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    class_5455() {
        registries.put(class_7924.field_42534, new class_2378<>(class_7924.field_42534, class_5455::loadDamageType));
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<E> registry = (class_2378<E>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }

    private static class_8110 loadDamageType(class_5321<class_8110> key) {
        class_2960 id = key.method_29177();
        String resource = "data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json";
        try (InputStream in = class_5455.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("No damage type file " + resource);
            JsonObject json = Jankson.builder().build().load(in);
            // Only message_id is read; the game's damage type also has scaling, exhaustion and
            // optional effects and death message type, which are dropped here.
            return new class_8110(json.get(String.class, "message_id"));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read damage type " + id, e);
        }
    }
}
