// Stand-in for Minecraft 1.21.1's TntEntity: only its type is used here.
package net.minecraft;

public class class_1541 extends class_1297 {
    public class_1541(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
