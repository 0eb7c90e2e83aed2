// Stand-in for Minecraft 1.21.1's TameableEntity (net.minecraft.entity.passive.TameableEntity).
package net.minecraft;

public class class_1321 extends class_1429 {
    public class_1321(class_1299<? extends class_1429> type, class_1937 world, class_1792... breedingItems) {
        super(type, world, breedingItems);
    }

    /** Nothing here sits a pet down. */
    public boolean method_6172() {
        return false;
    }
}
