// Stand-in for Minecraft 1.21.1's MinecartEntity: only its type is used here.
package net.minecraft;

public class class_1695 extends class_1688 {
    public class_1695(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
