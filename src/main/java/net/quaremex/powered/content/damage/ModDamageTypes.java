/*
 * Registers the key SPIKE in class_7924.field_42534 and builds class_1282 values from it, looking
 * the entry up in the given world's registries on every call; the two-argument form records one
 * entity in both entity slots.
 */
package net.quaremex.powered.content.damage;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.quaremex.powered.Powered;

import org.jetbrains.annotations.Nullable;

public class ModDamageTypes {
    public static final class_5321<class_8110> SPIKE =
            class_5321.method_29179(class_7924.field_42534, Powered.id("spike"));

    private ModDamageTypes() {}

    public static class_1282 spike(class_1937 world) {
        return new class_1282(world.method_30349()
                .method_30530(class_7924.field_42534)
                .method_40290(SPIKE));
    }

    public static class_1282 spike(class_1937 world, @Nullable class_1297 attacker) {
        // A null attacker takes the one-argument path, so callers can pass an optional entity
        // without checking it first.
        if (attacker == null) return spike(world);
        return new class_1282(world.method_30349()
                .method_30530(class_7924.field_42534)
                .method_40290(SPIKE), attacker, attacker);
    }
}
