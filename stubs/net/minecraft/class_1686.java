// Stand-in for Minecraft 1.21.1's PotionEntity (net.minecraft.entity.projectile.thrown.PotionEntity):
// a thrown item, with FlyingItemEntity's getStack.
package net.minecraft;

public class class_1686 extends class_1676 {
    private final class_1799 stack;

    public class_1686(class_1299<?> type, class_1937 world, class_1799 stack) {
        super(type, world);
        this.stack = stack;
    }

    public class_1799 method_7495() {
        return stack;
    }
}
