// Stand-in for Minecraft 1.21.1's DustParticleEffect (net.minecraft.particle.DustParticleEffect): a redstone-dust particle of an RGB colour (each 0 to 1) and a scale.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    /** {"color": [r, g, b], "scale": s} */
    static final MapCodec<class_2390> CODEC = new MapCodec<>() {
        @Override
        public void encode(class_2390 value, Map<String, Object> map) {
            map.put("color", List.of(value.color.x, value.color.y, value.color.z));
            map.put("scale", value.scale);
        }

        @Override
        public class_2390 decode(Map<String, Object> map) {
            if (!(map.get("color") instanceof List<?> color) || color.size() != 3
                    || !(map.get("scale") instanceof Number scale)) {
                throw new IllegalArgumentException("Not a dust particle: " + map);
            }
            return new class_2390(new Vector3f(number(color.get(0)), number(color.get(1)), number(color.get(2))),
                    scale.floatValue());
        }
    };
    /** The three colour channels then the scale, each as the bits of a float. */
    static final class_9139<class_9129, class_2390> PACKET_CODEC = new class_9139<>() {
        @Override
        public class_2390 decode(class_9129 buf) {
            float r = Float.intBitsToFloat(buf.readVarInt());
            float g = Float.intBitsToFloat(buf.readVarInt());
            float b = Float.intBitsToFloat(buf.readVarInt());
            return new class_2390(new Vector3f(r, g, b), Float.intBitsToFloat(buf.readVarInt()));
        }

        @Override
        public void encode(class_9129 buf, class_2390 value) {
            buf.writeVarInt(Float.floatToIntBits(value.color.x));
            buf.writeVarInt(Float.floatToIntBits(value.color.y));
            buf.writeVarInt(Float.floatToIntBits(value.color.z));
            buf.writeVarInt(Float.floatToIntBits(value.scale));
        }
    };

    private final Vector3f color;
    private final float scale;

    /** The scale is clamped to 0.01 to 4, as in the game. */
    public class_2390(Vector3f color, float scale) {
        this.color = new Vector3f(color);
        this.scale = Math.max(0.01f, Math.min(scale, 4.0f));
    }

    private static float number(Object o) {
        if (o instanceof Number n) return n.floatValue();
        throw new IllegalArgumentException("Not a number: " + o);
    }

    @Override
    public class_2396<class_2390> method_10295() {
        return class_2398.field_11212;
    }

    public Vector3f getColor() {
        return new Vector3f(color);
    }

    public float getScale() {
        return scale;
    }

    @Override
    public String toString() {
        return method_10295() + " " + color.x + "," + color.y + "," + color.z + " " + scale;
    }
}
