// Stand-in for Minecraft 1.21.1's CommandBlockMinecartEntity: only its type is used here.
package net.minecraft;

public class class_1697 extends class_1688 {
    public class_1697(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
