// Stand-in for Minecraft 1.21.1's ItemStackParticleEffect (net.minecraft.particle.ItemStackParticleEffect): a particle of an item type showing one item stack.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2392 implements class_2394 {
    private final class_2396<class_2392> type;
    private final class_1799 stack;

    public class_2392(class_2396<class_2392> type, class_1799 stack) {
        if (stack.method_7960()) throw new IllegalArgumentException("Empty stacks are not allowed");
        this.type = type;
        this.stack = stack;
    }

    @Override
    public class_2396<class_2392> method_10295() {
        return type;
    }

    public class_1799 getItemStack() {
        return stack;
    }

    @Override
    public String toString() {
        return type + " " + stack;
    }

    /** {"item": {"id": id, "count": n}}; the stand-in carries the item and count, not data components. */
    static MapCodec<class_2392> codec(class_2396<class_2392> type) {
        return new MapCodec<>() {
            @Override
            public void encode(class_2392 value, Map<String, Object> map) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", value.stack.method_7909().getId().toString());
                item.put("count", value.stack.method_7947());
                map.put("item", item);
            }

            @Override
            public class_2392 decode(Map<String, Object> map) {
                if (!(map.get("item") instanceof Map<?, ?> item) || !(item.get("id") instanceof String id)) {
                    throw new IllegalArgumentException("No item in " + map);
                }
                int count = item.get("count") instanceof Number n ? n.intValue() : 1;
                return new class_2392(type, stack(id, count));
            }
        };
    }

    /** The item id as a string, then the count. */
    static class_9139<class_9129, class_2392> packetCodec(class_2396<class_2392> type) {
        return new class_9139<>() {
            @Override
            public class_2392 decode(class_9129 buf) {
                String id = class_2398.readString(buf);
                return new class_2392(type, stack(id, buf.readVarInt()));
            }

            @Override
            public void encode(class_9129 buf, class_2392 value) {
                class_2398.writeString(buf, value.stack.method_7909().getId().toString());
                buf.writeVarInt(value.stack.method_7947());
            }
        };
    }

    private static class_1799 stack(String id, int count) {
        class_1792 item = class_7923.field_41178.get(class_2398.parseId(id));
        if (item == null) throw new IllegalArgumentException("Unknown item " + id);
        return new class_1799(item, count);
    }
}
