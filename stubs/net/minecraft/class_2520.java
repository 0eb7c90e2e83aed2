// Stand-in for Minecraft 1.21.1's NbtElement (net.minecraft.nbt.NbtElement): a value in an NBT tree.
package net.minecraft;

public interface class_2520 {
}
