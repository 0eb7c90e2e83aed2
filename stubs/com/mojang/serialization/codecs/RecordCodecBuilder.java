// Stand-in for Mojang's DataFixerUpper RecordCodecBuilder (com.mojang.serialization.codecs.RecordCodecBuilder): builds a MapCodec for a record from 3 field codecs and a constructor, without the real library's App/Kind machinery.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;

/** One field of record O: how to read it from O (getter) and how to (de)serialize it (codec). */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    /** Builds the record's map codec: {@code builder} is given an Instance and returns {@code instance.group(...).apply(instance, Ctor::new)}. */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> whole = builder.apply(new Instance<>());
        return whole.codec;
    }

    /** Supplies {@code group}; carries the record type O for inference. */
    public static final class Instance<O> {
        private Instance() {
        }

        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                RecordCodecBuilder<O, T3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    private static <O> RecordCodecBuilder<O, O> whole(MapCodec<O> codec) {
        return new RecordCodecBuilder<>(Function.identity(), codec);
    }

    private static <O, F> void put(RecordCodecBuilder<O, F> field, O value, Map<String, Object> map) {
        field.codec.encode(field.getter.apply(value), map);
    }

    public static final class P3<O, T1, T2, T3> {
        private final RecordCodecBuilder<O, T1> f1;
        private final RecordCodecBuilder<O, T2> f2;
        private final RecordCodecBuilder<O, T3> f3;

        private P3(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3) {
            this.f1 = f1;
            this.f2 = f2;
            this.f3 = f3;
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<? super T1, ? super T2, ? super T3, ? extends O> ctor) {
            return whole(new MapCodec<O>() {
                @Override
                public void encode(O value, Map<String, Object> map) {
                    put(f1, value, map);
                    put(f2, value, map);
                    put(f3, value, map);
                }

                @Override
                public O decode(Map<String, Object> map) {
                    return ctor.apply(f1.codec.decode(map), f2.codec.decode(map), f3.codec.decode(map));
                }
            });
        }
    }
}
