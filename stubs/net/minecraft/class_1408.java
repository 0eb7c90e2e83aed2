// Stand-in for Minecraft 1.21.1's EntityNavigation (net.minecraft.entity.ai.pathing.EntityNavigation):
// walks its mob straight toward a target, 0.2 blocks per tick times the speed.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private double speed;

    class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
        // Always true here, with no path search, while the game returns false when it finds no
        // path.
        return true;
    }

    public boolean method_23966() {
        return target != null;
    }

    void tick() {
        if (target == null) return;
        class_243 toTarget = target.method_1020(mob.method_19538());
        double step = 0.2 * speed;
        if (toTarget.method_1033() <= step) {
            mob.setPosition(target.field_1352, target.field_1351, target.field_1350);
            target = null;
        } else {
            class_243 next = mob.method_19538().method_1019(toTarget.method_1029().method_1021(step));
            mob.setPosition(next.field_1352, next.field_1351, next.field_1350);
        }
    }
}
