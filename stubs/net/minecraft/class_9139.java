// Stand-in for Minecraft 1.21.1's PacketCodec (net.minecraft.network.codec.PacketCodec): writes a value to and reads it from a buffer of type B.
package net.minecraft;

import com.mojang.datafixers.util.Function3;
import java.util.function.Function;

public interface class_9139<B, V> {
    /** Reads a value from the buffer. */
    V decode(B buf);

    /** Writes the value to the buffer. */
    void encode(B buf, V value);

    /** Codec for a three-field value: each field is read from C by its getter and written with its codec, in order; decoding passes the three fields to {@code to}. */
    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(
            class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2,
            class_9139<? super B, T3> codec3, Function<C, T3> from3,
            Function3<T1, T2, T3, C> to) {
        return new class_9139<>() {
            @Override
            public C decode(B buf) {
                T1 t1 = codec1.decode(buf);
                T2 t2 = codec2.decode(buf);
                T3 t3 = codec3.decode(buf);
                return to.apply(t1, t2, t3);
            }

            @Override
            public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
                codec2.encode(buf, from2.apply(value));
                codec3.encode(buf, from3.apply(value));
            }
        };
    }
}
