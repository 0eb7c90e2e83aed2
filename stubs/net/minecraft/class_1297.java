// Stand-in for Minecraft 1.21.1's Entity (net.minecraft.entity.Entity, with EntityLike's members):
// a position, a velocity and a box sized by its type. The base tick moves it by its velocity.
package net.minecraft;

public abstract class class_1297 implements class_1275 {
    private final class_1299<?> type;
    protected class_1937 world;
    protected double x;
    protected double y;
    protected double z;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean removed;
    private boolean sneaking;
    public boolean field_6037;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** Nothing here names an entity. */
    @Override
    public class_2561 method_5797() {
        return null;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    void setWorld(class_1937 world) {
        this.world = world;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23323(double heightScale) {
        return y + type.height() * heightScale;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_238 method_5829() {
        double half = type.width() / 2;
        return new class_238(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5799() {
        // This checks only the fluid in the block at the feet; the game checks the whole box
        // against water each tick.
        return world != null && world.method_8316(method_24515()).method_39360(class_3612.field_15910);
    }

    /** Nothing here sets an entity on fire. */
    public boolean method_5809() {
        return false;
    }

    /** Takes damage; only living entities are hurt, so the base entity refuses. */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    /** Moves by the velocity, then steps on the block underfoot as the game's move does. */
    public void tick() {
        // The velocity is simply added, with no gravity or collision; the game's move stops at
        // blocks.
        x += velocity.field_1352;
        y += velocity.field_1351;
        z += velocity.field_1350;
        if (world != null) {
            class_2338 below = new class_2338((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z));
            class_2680 state = world.method_8320(below);
            state.method_26204().method_9591(world, below, state, this);
        }
    }
}
