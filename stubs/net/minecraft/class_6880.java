// Stand-in for Minecraft 1.21.1's RegistryEntry (net.minecraft.registry.entry.RegistryEntry): a
// registered value.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    record class_6883<T>(T value) implements class_6880<T> {
        @Override
        public T comp_349() {
            return value;
        }
    }
}
