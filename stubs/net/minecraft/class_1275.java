// Stand-in for Minecraft 1.21.1's Nameable (net.minecraft.util.Nameable).
package net.minecraft;

public interface class_1275 {
    class_2561 method_5797();
}
