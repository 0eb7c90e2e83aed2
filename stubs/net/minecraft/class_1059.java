// Stand-in for Minecraft 1.21.1's SpriteAtlasTexture (net.minecraft.client.texture.SpriteAtlasTexture): hands out a sprite per texture id; each sprite spans the whole atlas, since nothing is stitched.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1059 {
    private final Map<class_2960, class_1058> sprites = new HashMap<>();

    /** getSprite(texture id), made on first request and the same object afterwards. */
    public class_1058 method_4608(class_2960 spriteId) {
        return sprites.computeIfAbsent(spriteId, s -> new class_1058(0.0f, 1.0f, 0.0f, 1.0f));
    }
}
