// Stand-in for Minecraft 1.21.1's SimpleParticleType (net.minecraft.particle.SimpleParticleType): a particle type with no parameters, which is its own effect.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.Map;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    protected class_2400(boolean alwaysShow) {
        super(alwaysShow);
    }

    @Override
    public class_2400 method_10295() {
        return this;
    }

    /** The effect has no fields: nothing is written, and reading gives the type itself. */
    @Override
    public MapCodec<class_2400> method_29138() {
        return new MapCodec<>() {
            @Override
            public void encode(class_2400 value, Map<String, Object> map) {
            }

            @Override
            public class_2400 decode(Map<String, Object> map) {
                return class_2400.this;
            }
        };
    }

    @Override
    public class_9139<class_9129, class_2400> method_56179() {
        return new class_9139<>() {
            @Override
            public class_2400 decode(class_9129 buf) {
                return class_2400.this;
            }

            @Override
            public void encode(class_9129 buf, class_2400 value) {
            }
        };
    }
}
