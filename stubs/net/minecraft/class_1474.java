// Stand-in for Minecraft 1.21.1's TropicalFishEntity: only its type is used here.
package net.minecraft;

public class class_1474 extends class_1308 {
    public class_1474(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
