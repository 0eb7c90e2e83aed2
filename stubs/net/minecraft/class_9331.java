// Stand-in for Minecraft 1.21.1's ComponentType (net.minecraft.component.ComponentType).
package net.minecraft;

public final class class_9331<T> {
    private final String name;

    class_9331(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
