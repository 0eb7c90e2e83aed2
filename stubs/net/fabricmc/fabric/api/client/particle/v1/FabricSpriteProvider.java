// Stand-in for Fabric API's FabricSpriteProvider (net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider): the sprites of one particle type, in order.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.List;
import net.minecraft.class_1058;
import net.minecraft.class_4002;
import net.minecraft.class_5819;

public interface FabricSpriteProvider extends class_4002 {
    List<class_1058> getSprites();

    /** The sprite at age / maxAge of the way through the list, as the game's sprite providers pick. */
    @Override
    default class_1058 getSprite(int age, int maxAge) {
        List<class_1058> sprites = getSprites();
        // maxAge 0 picks sprite 0 here; the game's divide throws instead.
        return sprites.get(maxAge <= 0 ? 0 : age * (sprites.size() - 1) / maxAge);
    }

    @Override
    default class_1058 getSprite(class_5819 random) {
        List<class_1058> sprites = getSprites();
        return sprites.get(random.method_43048(sprites.size()));
    }

    /** Not part of Fabric API: a provider over one sprite spanning the particle atlas. */
    static FabricSpriteProvider of() {
        List<class_1058> sprites = List.of(new class_1058(0.0f, 1.0f, 0.0f, 1.0f));
        return () -> sprites;
    }
}
