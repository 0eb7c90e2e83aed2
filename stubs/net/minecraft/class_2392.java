// Stand-in for Minecraft 1.21.1's ItemStackParticleEffect (net.minecraft.particle.ItemStackParticleEffect): a particle of an item type showing one item stack.
package net.minecraft;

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

    @Override
    public String toString() {
        return type + " " + stack;
    }
}
