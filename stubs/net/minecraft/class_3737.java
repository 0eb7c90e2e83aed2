// Stand-in for Minecraft 1.21.1's Waterloggable (net.minecraft.block.Waterloggable).
package net.minecraft;

public interface class_3737 {
}
