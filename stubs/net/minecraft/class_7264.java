// Stand-in for Minecraft 1.21.1's ChestBoatEntity: only its type is used here.
package net.minecraft;

public class class_7264 extends class_1690 {
    public class_7264(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
