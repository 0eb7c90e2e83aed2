// Stand-in for Minecraft 1.21.1's LivingEntity (net.minecraft.entity.LivingEntity): health taken by
// damage, held stacks, and the movement tick that each tick runs.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0f;
    private class_1282 lastDamageSource;
    private int hurtCooldown;
    protected class_1799 mainHand = class_1799.field_8037;
    protected class_1799 offHand = class_1799.field_8037;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float getHealth() {
        return health;
    }

    public class_1282 getRecentDamageSource() {
        return lastDamageSource;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Here any hit within 10 ticks of the last one is refused, while the game still lets a
        // stronger hit deal the difference.
        if (health <= 0 || hurtCooldown > 0) return false;
        hurtCooldown = 10;
        lastDamageSource = source;
        health = Math.max(0, health - amount);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : offHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack;
        else offHand = stack;
    }

    public class_1268 method_6058() {
        return class_1268.field_5808;
    }

    public boolean method_6109() {
        return false;
    }

    public boolean method_6113() {
        return false;
    }

    public void method_6007() {
    }

    @Override
    public void tick() {
        if (hurtCooldown > 0) hurtCooldown--;
        super.tick();
        method_6007();
    }
}
