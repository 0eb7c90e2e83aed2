// Stand-in for Fabric Loader's mod discovery and metadata parsing (net.fabricmc.loader.impl.discovery /
// net.fabricmc.loader.impl.metadata): finds every fabric.mod.json on the class path and reads the parts the
// stand-in launcher and Mixin agent need (id, entrypoints, mixin configs).
package net.fabricmc.loader.standin;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the stand-in knows about one mod: the contents of one {@code fabric.mod.json}. */
public final class ModMetadata {
    /** Name of the mod metadata file, looked up as a class path resource. */
    public static final String FILE = "fabric.mod.json";

    /**
     * The side the stand-in pretends to run on. It runs the "client" entrypoints, so it is the client; mixin
     * configs and entries marked {@code "environment": "server"} are skipped.
     */
    public static final String SIDE = "client";

    private final String id;
    private final URL source;
    private final Map<String, List<String>> entrypoints;
    private final List<String> mixinConfigs;

    private ModMetadata(String id, URL source, Map<String, List<String>> entrypoints, List<String> mixinConfigs) {
        this.id = id;
        this.source = source;
        this.entrypoints = entrypoints;
        this.mixinConfigs = mixinConfigs;
    }

    public String id() {
        return id;
    }

    /** Where this {@code fabric.mod.json} was read from. */
    public URL source() {
        return source;
    }

    /** The entrypoint values (normally class names) declared under {@code key}, in file order. */
    public List<String> entrypoints(String key) {
        return entrypoints.getOrDefault(key, List.of());
    }

    /** The mixin config resource names that apply to this side, in file order. */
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
        } catch (IOException e) {
            throw new IllegalStateException("Could not list " + FILE + " resources", e);
        }
        if (mods.isEmpty()) {
            throw new IllegalStateException("No " + FILE + " on the class path");
        }
        return Collections.unmodifiableList(mods);
    }

    /** Parses one {@code fabric.mod.json}. */
    public static ModMetadata read(URL url) {
        JsonObject root;
        try (InputStream in = url.openStream()) {
            root = Jankson.builder().build().load(in);
        } catch (Exception e) {
            throw new IllegalStateException("Could not parse " + url + ": " + e, e);
        }
        String id = string(root.get("id"), url, "id");
        if (id == null) {
            throw new IllegalStateException(url + ": no \"id\"");
        }

        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        JsonElement eps = root.get("entrypoints");
        if (eps instanceof JsonObject epObject) {
            for (Map.Entry<String, JsonElement> e : epObject.entrySet()) {
                List<String> values = new ArrayList<>();
                for (JsonElement item : array(e.getValue(), url, "entrypoints." + e.getKey())) {
                    String value;
                    if (item instanceof JsonObject o) {
                        String adapter = string(o.get("adapter"), url, "entrypoints." + e.getKey() + ".adapter");
                        if (adapter != null && !adapter.equals("default")) {
                            throw new IllegalStateException(url + ": entrypoint language adapter \"" + adapter
                                    + "\" is not supported by the stand-in launcher");
                        }
                        value = string(o.get("value"), url, "entrypoints." + e.getKey() + ".value");
                    } else {
                        value = string(item, url, "entrypoints." + e.getKey());
                    }
                    if (value == null) {
                        throw new IllegalStateException(url + ": empty entrypoint under \"" + e.getKey() + "\"");
                    }
                    values.add(value);
                }
                entrypoints.put(e.getKey(), Collections.unmodifiableList(values));
            }
        } else if (eps != null) {
            throw new IllegalStateException(url + ": \"entrypoints\" must be an object");
        }

        List<String> mixins = new ArrayList<>();
        JsonElement mixinElement = root.get("mixins");
        if (mixinElement != null) {
            for (JsonElement item : array(mixinElement, url, "mixins")) {
                if (item instanceof JsonObject o) {
                    String env = string(o.get("environment"), url, "mixins.environment");
                    if (env == null || env.equals("*") || env.equals(SIDE)) {
                        String config = string(o.get("config"), url, "mixins.config");
                        if (config == null) {
                            throw new IllegalStateException(url + ": mixin entry without \"config\"");
                        }
                        mixins.add(config);
                    }
                } else {
                    mixins.add(string(item, url, "mixins"));
                }
            }
        }
        return new ModMetadata(id, url, Collections.unmodifiableMap(entrypoints), Collections.unmodifiableList(mixins));
    }

    private static List<JsonElement> array(JsonElement element, URL url, String what) {
        if (element instanceof JsonArray a) {
            return a;
        }
        // Fabric also accepts a single value where a list is expected.
        return List.of(element);
    }

    private static String string(JsonElement element, URL url, String what) {
        if (element == null) {
            return null;
        }
        if (element instanceof JsonPrimitive p && p.getValue() instanceof String s) {
            return s;
        }
        throw new IllegalStateException(url + ": \"" + what + "\" must be a string, found " + element.toJson());
    }

    @Override
    public String toString() {
        return id + " (" + source + ")";
    }
}
