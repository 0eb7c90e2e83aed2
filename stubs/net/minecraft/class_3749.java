// Stand-in for Minecraft 1.21.1's LanternBlock (net.minecraft.block.LanternBlock): stands on a block
// or hangs from one, and breaks when that block goes.
package net.minecraft;

public class class_3749 extends class_2248 {
    public static final class_2746 field_16545 = class_2741.field_16545;
    public static final class_2746 field_26441 = class_2741.field_12508;

    public class_3749(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(field_16545, false).method_11657(field_26441, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_16545, field_26441);
    }

    /** Hangs when placed against the underside of a block. */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        boolean water = ctx.method_8045().method_8316(ctx.method_8037()).method_39360(class_3612.field_15910);
        // Unlike the game, which gives null without support, this never checks support.
        return method_9564().method_11657(field_16545, ctx.method_8038() == class_2350.field_11033).method_11657(field_26441, water);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2350 attached = state.method_11654(field_16545) ? class_2350.field_11036 : class_2350.field_11033;
        // The game breaks it whenever unsupported, not just beside air.
        if (direction == attached && neighborState.method_26215()) return class_2246.AIR.method_9564();
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }
}
