// Stand-in for Minecraft 1.21.1's AbstractMinecartEntity (net.minecraft.entity.vehicle.AbstractMinecartEntity):
// on a rail it runs moveOnRail each tick, which keeps its motion along the rail's axis; off a rail
// it just moves by its velocity.
package net.minecraft;

public abstract class class_1688 extends class_1297 {
    protected class_1688(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void tick() {
        class_2338 pos = method_24515();
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof class_2241) method_7513(pos, state);
        super.tick();
    }

    /** Vanilla rail motion in its plainest form: the velocity is kept along the rail's axis. */
    protected void method_7513(class_2338 pos, class_2680 state) {
        class_2241 rail = (class_2241) state.method_26204();
        class_2768 shape = state.method_11654(rail.method_9474());
        class_243 v = method_18798();
        // Unlike the game, no slope pull, powered-rail boost or curve turning.
        switch (shape) {
            case field_12665, field_12670, field_12668 -> method_18800(0, v.field_1351, v.field_1350);
            case field_12674, field_12667, field_12666 -> method_18800(v.field_1352, v.field_1351, 0);
            default -> {
            }
        }
    }
}
