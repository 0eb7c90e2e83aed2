// Stand-in for Minecraft 1.21.1's Text (net.minecraft.text.Text): a literal or a translation key.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    String getString();
}
