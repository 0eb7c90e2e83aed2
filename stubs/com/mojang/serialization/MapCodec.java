// Stand-in for Mojang's DataFixerUpper MapCodec (com.mojang.serialization.MapCodec): writes a value's fields into, and reads them back from, a Map<String,Object>.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
    /** Puts the value's entries into {@code map} (which may already hold other fields). */
    public abstract void encode(A value, Map<String, Object> map);

    /** Reads the value from {@code map}; throws IllegalArgumentException if entries are missing or malformed. */
    public abstract A decode(Map<String, Object> map);

    /** Makes this the field of a record of type O, read from O with {@code getter}. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }
}
