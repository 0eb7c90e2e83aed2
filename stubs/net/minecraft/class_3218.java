// Stand-in for Minecraft 1.21.1's ServerWorld (net.minecraft.server.world.ServerWorld): the world
// that runs block logic. new class_3218() makes an empty overworld.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false, class_2960.method_60656("overworld"));
    }

    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count,
                                                  double dx, double dy, double dz, double speed) {
        events.add("particles " + effect + " x" + count);
        // The game returns how many players received them.
        return count;
    }
}
