// Stand-in for Minecraft 1.21.1's RegistryWrapper (net.minecraft.registry.RegistryWrapper) and its
// WrapperLookup, which block entities receive when they read and write NBT; the stand-in looks
// items and blocks up in the static registries, so the lookup carries nothing.
package net.minecraft;

public interface class_7225<T> {
    interface class_7874 {
        class_7874 STATIC = new class_7874() {
        };
    }
}
