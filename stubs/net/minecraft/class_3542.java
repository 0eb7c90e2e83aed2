// Stand-in for Minecraft 1.21.1's StringIdentifiable (net.minecraft.util.StringIdentifiable).
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
