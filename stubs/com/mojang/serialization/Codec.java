// Stand-in for Mojang's DataFixerUpper Codec (com.mojang.serialization.Codec): converts values to and from a plain tree (Map<String,Object>, List<Object>, boxed primitives), throwing on bad input instead of returning a DataResult.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    /** Turns a value into a tree node: a Map, a List, or a boxed primitive/String. */
    Object encode(A value);

    /** Reads a value back from a tree node; throws IllegalArgumentException on malformed input. */
    A decode(Object tree);

    Codec<Integer> INT = new Codec<>() {
        @Override
        public Object encode(Integer value) {
            return value;
        }

        @Override
        public Integer decode(Object tree) {
            if (tree instanceof Number n) {
                return n.intValue();
            }
            throw new IllegalArgumentException("Not a number: " + tree);
        }
    };

    /** A codec for lists of A, encoded as a List of encoded elements. */
    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public Object encode(List<A> value) {
                List<Object> out = new ArrayList<>(value.size());
                for (A a : value) {
                    out.add(element.encode(a));
                }
                return out;
            }

            @Override
            public List<A> decode(Object tree) {
                if (!(tree instanceof List<?> list)) {
                    throw new IllegalArgumentException("Not a list: " + tree);
                }
                List<A> out = new ArrayList<>(list.size());
                for (Object o : list) {
                    out.add(element.decode(o));
                }
                return out;
            }
        };
    }

    /** A codec for S, converting through A: {@code to} after decoding, {@code from} before encoding. */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> base = this;
        return new Codec<>() {
            @Override
            public Object encode(S value) {
                return base.encode(from.apply(value));
            }

            @Override
            public S decode(Object tree) {
                return to.apply(base.decode(tree));
            }
        };
    }

    /** A map codec storing the value under one key. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> base = this;
        return new MapCodec<>() {
            @Override
            public void encode(A value, java.util.Map<String, Object> map) {
                map.put(name, base.encode(value));
            }

            @Override
            public A decode(java.util.Map<String, Object> map) {
                if (!map.containsKey(name)) {
                    throw new IllegalArgumentException("No key " + name + " in " + map);
                }
                return base.decode(map.get(name));
            }
        };
    }
}
