// Stand-in for Minecraft 1.21.1's WallMountedBlock (net.minecraft.block.WallMountedBlock): a block on
// a floor, a wall or a ceiling, which breaks when the block it is mounted on goes.
package net.minecraft;

public abstract class class_2341 extends class_2383 {
    public static final class_2754<class_2738> field_11007 = class_2741.BLOCK_FACE;

    protected class_2341(class_4970.class_2251 settings) {
        super(settings);
    }

    /** Floor blocks are placed facing the player's way; a wall block faces away from its wall. */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 side = ctx.method_8038();
        class_2738 face = side == class_2350.field_11036 ? class_2738.field_12475
                : side == class_2350.field_11033 ? class_2738.field_12473 : class_2738.field_12471;
        class_2350 facing = face == class_2738.field_12471 ? side : ctx.method_8042();
        return method_9564().method_11657(field_11007, face).method_11657(field_11177, facing);
    }

    /** The direction from the block toward the outside: up on a floor, down on a ceiling. */
    protected static class_2350 method_10119(class_2680 state) {
        return switch (state.method_11654(field_11007)) {
            case field_12473 -> class_2350.field_11033;
            case field_12475 -> class_2350.field_11036;
            default -> state.method_11654(field_11177);
        };
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (method_10119(state).method_10153() == direction && neighborState.method_26215()) {
            return class_2246.AIR.method_9564();
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }
}
