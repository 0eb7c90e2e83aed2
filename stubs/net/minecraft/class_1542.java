// Stand-in for Minecraft 1.21.1's ItemEntity (net.minecraft.entity.ItemEntity): a stack lying in
// the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        setPosition(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    /**
     * Unlike the game's item entity, there is no gravity, merging or despawning here.
     */
    @Override
    public void tick() {
        super.tick();
        if (stack.method_7960()) method_31472();
    }
}
