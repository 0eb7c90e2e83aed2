// Stand-in for Fabric Loader's mod discovery and metadata parsing (net.fabricmc.loader.impl.discovery /
// net.fabricmc.loader.impl.metadata): finds every fabric.mod.json on the class path and reads the parts the
// stand-in launcher and Mixin agent need (id, entrypoints, mixin configs), each given as plain strings.
package net.fabricmc.loader.standin;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the stand-in knows about one mod: the contents of one {@code fabric.mod.json}. */
public final class ModMetadata {
    /** Name of the mod metadata file, looked up as a class path resource. */
    public static final String FILE = "fabric.mod.json";

    /** The side the stand-in pretends to run on: it runs the "client" entrypoints, so it is the client. */
    public static final String SIDE = "client";

    private final String id;
    private final Map<String, List<String>> entrypoints;
    private final List<String> mixinConfigs;

    private ModMetadata(String id, Map<String, List<String>> entrypoints, List<String> mixinConfigs) {
        this.id = id;
        this.entrypoints = entrypoints;
        this.mixinConfigs = mixinConfigs;
    }

    public String id() {
        return id;
    }

    /** The entrypoint class names declared under {@code key}, in file order. */
    public List<String> entrypoints(String key) {
        return entrypoints.getOrDefault(key, List.of());
    }

    /** The mixin config resource names, in file order. */
    public List<String> mixinConfigs() {
        return mixinConfigs;
    }

    /** Reads every {@code fabric.mod.json} that {@code loader} can see, in class path order. */
    public static List<ModMetadata> loadAll(ClassLoader loader) {
        List<ModMetadata> mods = new ArrayList<>();
        try {
            Enumeration<URL> urls = loader.getResources(FILE);
            while (urls.hasMoreElements()) {
                mods.add(read(urls.nextElement()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read " + FILE + ": " + e, e);
        }
        // Fabric Loader can start with no mod files; here at least one is required.
        if (mods.isEmpty()) {
            throw new IllegalStateException("No " + FILE + " on the class path");
        }
        return List.copyOf(mods);
    }

    private static ModMetadata read(URL url) throws Exception {
        JsonObject root;
        try (InputStream in = url.openStream()) {
            root = Jankson.builder().build().load(in);
        }
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        if (root.get("entrypoints") instanceof JsonObject eps) {
            eps.forEach((key, values) -> entrypoints.put(key, strings(values)));
        }
        return new ModMetadata(strings(root.get("id")).getFirst(), entrypoints, strings(root.get("mixins")));
    }

    /** The string, or the strings of the array; none when the element is missing. */
    private static List<String> strings(JsonElement element) {
        if (element == null) return List.of();
        List<String> out = new ArrayList<>();
        for (JsonElement item : element instanceof JsonArray a ? a : List.of(element)) {
            // An entrypoint or mixin entry written as an object, which Fabric Loader accepts,
            // makes this cast throw here.
            out.add(((JsonPrimitive) item).asString());
        }
        return out;
    }
}
