// Stand-in for Minecraft 1.21.1's DispenserBlock (net.minecraft.block.DispenserBlock): faces where
// the player looks from, and on a rising redstone edge (at the block or above it) schedules a tick
// four ticks later that dispenses.
package net.minecraft;

/**
 * As in the game, a rising redstone edge at the block or above it sets TRIGGERED and schedules a
 * tick four later; that tick calls the dispense hook, which is empty here rather than dispensing
 * an item.
 */
public abstract class class_2315 extends class_2248 implements class_2343 {
    public static final class_2753 field_10918 = class_2318.field_10927;
    public static final class_2746 TRIGGERED = class_2741.TRIGGERED;

    protected class_2315(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(field_10918, class_2350.field_11043).method_11657(TRIGGERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10918, TRIGGERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(field_10918, ctx.method_7715().method_10153());
    }

    protected void method_10012(class_3218 world, class_2680 state, class_2338 pos) {
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                               class_2338 sourcePos, boolean notify) {
        boolean powered = world.method_49803(pos) || world.method_49803(pos.method_10084());
        boolean triggered = state.method_11654(TRIGGERED);
        if (powered && !triggered) {
            world.method_39279(pos, this, 4);
            world.method_8652(pos, state.method_11657(TRIGGERED, true), 2);
        } else if (!powered && triggered) {
            world.method_8652(pos, state.method_11657(TRIGGERED, false), 2);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        method_10012(world, state, pos);
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return class_1703.method_7608(world.method_8321(pos));
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        class_1264.method_54291(state, newState, world, pos);
        super.method_9536(state, world, pos, newState, moved);
    }
}
