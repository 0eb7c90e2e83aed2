// Stand-in for Minecraft 1.21.1's MobEntity (net.minecraft.entity.mob.MobEntity, with
// PathAwareEntity's isPanicking and Leashable's isLeashed): a living entity with navigation.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private final class_1408 navigation = new class_1408(this);

    protected class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1408 method_5942() {
        return navigation;
    }

    /** Nothing here frightens or leashes a mob. */
    public boolean method_52546() {
        return false;
    }

    public boolean method_60953() {
        return false;
    }

    @Override
    public void method_6007() {
        navigation.tick();
    }
}
