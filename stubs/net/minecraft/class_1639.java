// Stand-in for Minecraft 1.21.1's WitherSkeletonEntity: only its type is used here.
package net.minecraft;

public class class_1639 extends class_1308 {
    public class_1639(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
