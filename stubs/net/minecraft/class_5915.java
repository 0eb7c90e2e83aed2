// Stand-in for Minecraft 1.21.1's GlowItemFrameEntity: only its type is used here.
package net.minecraft;

public class class_5915 extends class_1533 {
    public class_5915(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
