// Stand-in for Minecraft 1.21.1's ParticleTypes (net.minecraft.particle.ParticleTypes): the vanilla particle types the mod uses, registered under their minecraft ids.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public final class class_2398 {
    /** CLOUD: the white puff the turntable and the copper pipe give off. */
    public static final class_2400 field_11204 = register("cloud", new class_2400(false));
    /** BLOCK: block-breaking debris showing a block state. */
    public static final class_2396<class_2388> field_11217 = register("block", class_2388::codec, class_2388::packetCodec);
    /** DUST: coloured redstone dust, the type of every DustParticleEffect. */
    public static final class_2396<class_2390> field_11212 = register("dust", type -> class_2390.CODEC, type -> class_2390.PACKET_CODEC);
    /** ITEM: crumbs showing an item stack. */
    public static final class_2396<class_2392> field_11218 = register("item", class_2392::codec, class_2392::packetCodec);

    private class_2398() {
    }

    private static <T extends class_2396<?>> T register(String name, T type) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(name), type);
    }

    private static <T extends class_2394> class_2396<T> register(String name,
            Function<class_2396<T>, MapCodec<T>> codec,
            Function<class_2396<T>, class_9139<? super class_9129, T>> packetCodec) {
        return register(name, new class_2396<T>(false) {
            private final MapCodec<T> mapCodec = codec.apply(this);
            private final class_9139<? super class_9129, T> bufCodec = packetCodec.apply(this);

            @Override
            public MapCodec<T> method_29138() {
                return mapCodec;
            }

            @Override
            public class_9139<? super class_9129, T> method_56179() {
                return bufCodec;
            }
        });
    }

    // Buffer helpers shared by the effects' packet codecs: strings as a var-int length and UTF-8 bytes.

    static void writeString(class_9129 buf, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.writeVarInt(bytes.length);
        for (byte b : bytes) buf.writeByte(b);
    }

    static String readString(class_9129 buf) {
        byte[] bytes = new byte[buf.readVarInt()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = buf.readByte();
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static class_2960 parseId(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? class_2960.method_60656(id) : class_2960.method_60655(id.substring(0, colon), id.substring(colon + 1));
    }
}
