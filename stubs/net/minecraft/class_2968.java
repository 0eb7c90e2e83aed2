// Stand-in for Minecraft 1.21.1's AutomaticItemPlacementContext: a placement made by a machine
// rather than a player, facing a fixed direction.
package net.minecraft;

public class class_2968 extends class_1750 {
    private final class_2350 facing;

    public class_2968(class_1937 world, class_2338 pos, class_2350 facing, class_1799 stack, class_2350 side) {
        super(world, null, stack, new class_3965(class_243.method_24953(pos), side, pos, false));
        this.facing = facing;
    }

    @Override
    public class_2350 method_7715() {
        return facing;
    }

    @Override
    public class_2350 method_8042() {
        return facing.method_10166() == class_2350.class_2351.field_11052 ? class_2350.field_11043 : facing;
    }
}
