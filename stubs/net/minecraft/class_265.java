// Stand-in for Minecraft 1.21.1's VoxelShape (net.minecraft.util.shape.VoxelShape): a union of boxes
// in block coordinates (0..1).
package net.minecraft;

import java.util.List;

public final class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<class_238> getBoxes() {
        return boxes;
    }

    public void method_1089(class_259.class_260 consumer) {
        for (class_238 b : boxes) consumer.consume(b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ);
    }
}
