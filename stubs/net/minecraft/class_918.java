// Stand-in for Minecraft 1.21.1's ItemRenderer (net.minecraft.client.render.item.ItemRenderer): draws nothing; renderItem records the stack it was given, for tests to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_918 {
    /** One renderItem call: a copy of the stack. */
    public record RenderedItem(class_1799 stack) {
    }

    private final List<RenderedItem> renders = new ArrayList<>();

    /** renderItem(stack, mode, light, overlay, matrices, vertexConsumers, world, seed) */
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int seed) {
        if (stack.method_7960()) return;
        renders.add(new RenderedItem(stack.method_7972()));
    }

    /** The items rendered so far, in order. */
    public List<RenderedItem> renders() {
        return renders;
    }
}
