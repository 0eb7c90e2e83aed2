// Stand-in for Minecraft 1.21.1's ShapeContext (net.minecraft.block.ShapeContext): who asks for a
// shape; the stand-in's shapes don't depend on it.
package net.minecraft;

public interface class_3726 {
    class_3726 ABSENT = new class_3726() {
    };
}
