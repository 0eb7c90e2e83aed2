// Stand-in for Minecraft 1.21.1's BlockStateParticleEffect (net.minecraft.particle.BlockStateParticleEffect): a particle of a block-state type showing one block state.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2388 implements class_2394 {
    private final class_2396<class_2388> type;
    private final class_2680 blockState;

    public class_2388(class_2396<class_2388> type, class_2680 blockState) {
        this.type = type;
        this.blockState = blockState;
    }

    @Override
    public class_2396<class_2388> method_10295() {
        return type;
    }

    public class_2680 getBlockState() {
        return blockState;
    }

    @Override
    public String toString() {
        return type + " " + blockState;
    }

    /** The block id and property values by name, as {"block_state": {"Name": id, "Properties": {...}}}. */
    static MapCodec<class_2388> codec(class_2396<class_2388> type) {
        return new MapCodec<>() {
            @Override
            public void encode(class_2388 value, Map<String, Object> map) {
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("Name", value.blockState.method_26204().getRegistryEntryId().toString());
                state.put("Properties", properties(value.blockState));
                map.put("block_state", state);
            }

            @Override
            public class_2388 decode(Map<String, Object> map) {
                if (!(map.get("block_state") instanceof Map<?, ?> state) || !(state.get("Name") instanceof String name)) {
                    throw new IllegalArgumentException("No block state in " + map);
                }
                Map<String, String> properties = new LinkedHashMap<>();
                if (state.get("Properties") instanceof Map<?, ?> given) {
                    given.forEach((k, v) -> properties.put(String.valueOf(k), String.valueOf(v)));
                }
                return new class_2388(type, state(name, properties));
            }
        };
    }

    /** The block id, the number of properties, then each property name and value, as strings. */
    static class_9139<class_9129, class_2388> packetCodec(class_2396<class_2388> type) {
        return new class_9139<>() {
            @Override
            public class_2388 decode(class_9129 buf) {
                String name = class_2398.readString(buf);
                int count = buf.readVarInt();
                Map<String, String> properties = new LinkedHashMap<>();
                for (int i = 0; i < count; i++) properties.put(class_2398.readString(buf), class_2398.readString(buf));
                return new class_2388(type, state(name, properties));
            }

            @Override
            public void encode(class_9129 buf, class_2388 value) {
                class_2398.writeString(buf, value.blockState.method_26204().getRegistryEntryId().toString());
                Map<String, String> properties = properties(value.blockState);
                buf.writeVarInt(properties.size());
                properties.forEach((k, v) -> {
                    class_2398.writeString(buf, k);
                    class_2398.writeString(buf, v);
                });
            }
        };
    }

    private static Map<String, String> properties(class_2680 state) {
        Map<String, String> out = new LinkedHashMap<>();
        for (class_2769<?> property : state.method_26204().method_9595().getProperties()) {
            out.put(property.getName(), valueName(state, property));
        }
        return out;
    }

    private static <T extends Comparable<T>> String valueName(class_2680 state, class_2769<T> property) {
        return property.name(state.method_11654(property));
    }

    private static class_2680 state(String name, Map<String, String> properties) {
        class_2248 block = class_7923.field_41175.get(class_2398.parseId(name));
        if (block == null) throw new IllegalArgumentException("Unknown block " + name);
        class_2680 state = block.method_9564();
        for (class_2769<?> property : block.method_9595().getProperties()) {
            String value = properties.get(property.getName());
            if (value != null) state = with(state, property, value);
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) {
        for (T candidate : property.getValues()) {
            if (property.name(candidate).equals(value)) return state.method_11657(property, candidate);
        }
        throw new IllegalArgumentException("No value " + value + " for " + property);
    }
}
