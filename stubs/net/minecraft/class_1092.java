// Stand-in for Minecraft 1.21.1's BakedModelManager (net.minecraft.client.render.model.BakedModelManager): only the texture atlases, one per atlas id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1092 {
    private final Map<class_2960, class_1059> atlases = new HashMap<>();

    /** getAtlas(atlas id) */
    public class_1059 method_24153(class_2960 atlasId) {
        return atlases.computeIfAbsent(atlasId, id -> new class_1059());
    }
}
