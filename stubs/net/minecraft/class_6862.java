// Stand-in for Minecraft 1.21.1's TagKey (net.minecraft.registry.tag.TagKey). Membership is read
// from the data files on the classpath (data/<namespace>/tags/<block|item>/<path>.json), where the
// mod's generated tags ship; a tag without a file is empty.
package net.minecraft;

import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;
import blue.endless.jankson.Jankson;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Whether the entry with this id is in the tag, following nested "#tag" references. */
    public boolean contains(class_2960 entry) {
        Set<class_2960> entries = new HashSet<>();
        collect(id, entries, new HashSet<>());
        return entry != null && entries.contains(entry);
    }

    private void collect(class_2960 tag, Set<class_2960> result, Set<class_2960> seen) {
        if (!seen.add(tag)) return;
        String folder = registry.method_29177().getPath();
        String resource = "data/" + tag.getNamespace() + "/tags/" + folder + "/" + tag.getPath() + ".json";
        try (InputStream in = class_6862.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) return;
            JsonObject json = Jankson.builder().build().load(in);
            JsonArray values = (JsonArray) json.get("values");
            if (values == null) return;
            for (JsonElement element : values) {
                // An entry written as an object with id and required throws here, while the game
                // accepts that form.
                String value = ((JsonPrimitive) element).asString();
                if (value.startsWith("#")) collect(parse(value.substring(1)), result, seen);
                else result.add(parse(value));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read tag " + tag + " from " + resource, e);
        }
    }

    private static class_2960 parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? class_2960.method_60656(id) : class_2960.method_60655(id.substring(0, colon), id.substring(colon + 1));
    }
}
