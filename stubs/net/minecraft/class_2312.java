// Stand-in for Minecraft 1.21.1's AbstractRedstoneGateBlock (net.minecraft.block.AbstractRedstoneGateBlock):
// a diode reading the block its FACING points at and powering the block behind it, re-evaluated
// by a scheduled tick after its delay.
package net.minecraft;

/**
 * A neighbour update schedules a tick after the delay when the powered flag disagrees with the
 * input, and the tick flips the flag; unlike the game, there is no lock check, ticks have no
 * priority and an unsupported gate is never dropped.
 */
public abstract class class_2312 extends class_2383 {
    public static final class_2746 field_10911 = class_2741.field_12484;
    private static final class_265 SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);

    protected class_2312(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected abstract com.mojang.serialization.MapCodec<? extends class_2312> method_53969();

    protected abstract int method_9992(class_2680 state);

    /** A slab two pixels high, so a gate does not conduct redstone like a full block. */
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }

    /** The power coming in from the block the gate faces. */
    protected int getPower(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_11177);
        // Reads only the power emitted by the faced block, unlike the game, which also takes a
        // redstone wire's level there.
        return world.method_49808(pos.method_10093(facing), facing);
    }

    protected boolean method_9990(class_1937 world, class_2338 pos, class_2680 state) {
        return getPower(world, pos, state) > 0;
    }

    protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
        boolean powered = state.method_11654(field_10911);
        if (powered != method_9990(world, pos, state) && !world.method_8397().method_8677(pos, this)) {
            world.method_39279(pos, this, method_9992(state));
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean powered = state.method_11654(field_10911);
        boolean hasPower = method_9990(world, pos, state);
        if (powered && !hasPower) {
            world.method_8652(pos, state.method_11657(field_10911, false), 2);
        } else if (!powered) {
            world.method_8652(pos, state.method_11657(field_10911, true), 2);
            if (!hasPower) world.method_39279(pos, this, method_9992(state));
        }
    }

    /** Tells the block behind the gate, and its neighbours, that the output changed. */
    protected void method_9997(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_11177);
        class_2338 target = pos.method_10093(facing.method_10153());
        world.method_8492(target, this, pos);
        world.method_8508(target, this, facing);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                               class_2338 sourcePos, boolean notify) {
        method_9998(world, pos, state);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        if (method_9990(world, pos, state)) world.method_39279(pos, this, 1);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        method_9997(world, pos, state);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!moved && !state.method_27852(newState.method_26204())) {
            super.method_9536(state, world, pos, newState, moved);
            method_9997(world, pos, state);
        }
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Always 15 when powered, unlike the game, which asks the gate for its output level.
        return state.method_11654(field_10911) && state.method_11654(field_11177) == direction ? 15 : 0;
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return method_9524(state, world, pos, direction);
    }
}
