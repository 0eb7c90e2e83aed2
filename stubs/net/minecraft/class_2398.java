// Stand-in for Minecraft 1.21.1's ParticleTypes (net.minecraft.particle.ParticleTypes): the vanilla particle types the mod uses, registered under their minecraft ids.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public final class class_2398 {
    /** CLOUD: the white puff the turntable and the copper pipe give off. */
    public static final class_2400 field_11204 = register("cloud", new class_2400(false));
    /** BLOCK: block-breaking debris showing a block state. */
    public static final class_2396<class_2388> field_11217 = register("block");
    /** DUST: coloured redstone dust, the type of every DustParticleEffect. */
    public static final class_2396<class_2390> field_11212 = register("dust");
    /** ITEM: crumbs showing an item stack. */
    public static final class_2396<class_2392> field_11218 = register("item");

    private class_2398() {
    }

    private static <T extends class_2396<?>> T register(String name, T type) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(name), type);
    }

    /** A type whose effects are only shown in the stand-in world, never saved or sent, so it has no codecs. */
    private static <T extends class_2394> class_2396<T> register(String name) {
        return register(name, new class_2396<T>(false) {
            @Override
            public MapCodec<T> method_29138() {
                throw new UnsupportedOperationException("no codec for " + this);
            }

            @Override
            public class_9139<? super class_9129, T> method_56179() {
                throw new UnsupportedOperationException("no packet codec for " + this);
            }
        });
    }
}
