// Stand-in for Minecraft 1.21.1's TadpoleEntity: only its type is used here.
package net.minecraft;

public class class_7110 extends class_1308 {
    public class_7110(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
