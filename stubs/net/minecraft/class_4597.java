// Stand-in for Minecraft 1.21.1's VertexConsumerProvider (net.minecraft.client.render.VertexConsumerProvider): hands out a vertex consumer per render layer. Recording keeps one recording consumer per layer, for tests.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Not part of the game: one recording consumer per layer asked for. */
    final class Recording implements class_4597 {
        private final Map<class_1921, class_4588.Recording> buffers = new LinkedHashMap<>();

        @Override
        public class_4588.Recording getBuffer(class_1921 layer) {
            return buffers.computeIfAbsent(layer, l -> new class_4588.Recording());
        }

        /** The layers asked for, in order, with what was written to each. */
        public Map<class_1921, class_4588.Recording> buffers() {
            return buffers;
        }
    }
}
