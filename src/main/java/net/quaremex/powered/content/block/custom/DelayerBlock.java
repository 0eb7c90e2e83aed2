/*
 * A directional gate that, on a rising input, waits for a countdown and then emits a short output
 * pulse toward its facing. All timing state lives in block properties. DELAY comes from the
 * stronger of the two side inputs, WAITING marks a scheduled countdown, PULSING marks the output
 * window, and FLIPPED inverts the output. method_9998 starts the countdown on a rising edge, and
 * successive scheduled calls to method_9588 move the state from WAITING to PULSING and then back
 * to idle. Interaction toggles FLIPPED, and output is 15 toward the facing whenever PULSING and
 * FLIPPED differ.
 */
package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2312;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class DelayerBlock extends class_2312 {
    public static final MapCodec<DelayerBlock> CODEC = method_54094(DelayerBlock::new);
    public static final class_2758 DELAY = class_2758.method_11867("delay", 0, 15);
    public static final class_2746 POWERED = class_2746.method_11825("powered");
    public static final class_2746 WAITING = class_2746.method_11825("waiting");
    public static final class_2746 PULSING = class_2746.method_11825("pulsing");
    public static final class_2746 FLIPPED = class_2746.method_11825("flipped");

    /**
     * This is the scheduled interval between entering PULSING and leaving it.
     */
    private static final int PULSE_LENGTH = 2;

    public DelayerBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(DELAY, 0)
                .method_11657(POWERED, false)
                .method_11657(WAITING, false)
                .method_11657(PULSING, false)
                .method_11657(FLIPPED, false));
    }

    @Override
    protected MapCodec<? extends class_2312> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, DELAY, POWERED, WAITING, PULSING, FLIPPED);
    }

    @Override
    protected int method_9992(class_2680 state) {
        // Gate update delay in ticks.
        return 1;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 base = super.method_9605(ctx);
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        assert base != null;
        class_2350 facing = base.method_11654(class_2741.field_12481);

        // The input is checked against the placed state, so a block placed onto an already-powered
        // input starts its countdown at once.
        boolean powered = this.method_9990(world, pos, base);
        int delay = getSideDelay(world, pos, facing);

        class_2680 placed = base
                .method_11657(POWERED, powered)
                .method_11657(DELAY, delay)
                .method_11657(WAITING, false)
                .method_11657(PULSING, false)
                .method_11657(FLIPPED, false);
        if (powered) {
            placed = placed.method_11657(WAITING, true);
            // The countdown is DELAY × 10, with a minimum of 1. For example, delay 0 gives 1 and
            // delay 3 gives 30.
            world.method_39279(pos, this, Math.max(delay * 10, 1));
        }
        return placed;
    }

    @Override
    protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
        // Input changes are only processed when world.field_9236 is clear.
        if (world.field_9236) return;

        boolean nowPowered = this.method_9990(world, pos, state);
        int nowDelay = getSideDelay(world, pos, state.method_11654(class_2741.field_12481));
        boolean wasWaiting = state.method_11654(WAITING);
        boolean wasPulsing = state.method_11654(PULSING);

        // POWERED and DELAY are refreshed on every call, whatever branch runs next.
        class_2680 updated = state.method_11657(POWERED, nowPowered).method_11657(DELAY, nowDelay);

        // Mid-cycle (waiting or pulsing): just sync state, leave the timing untouched.
        if (wasWaiting || wasPulsing) {
            // An input that turns on during a cycle is recorded in POWERED. After the cycle ends,
            // it therefore does not count as a rising edge until it drops and rises again.
            if (!updated.equals(state)) {
                world.method_8652(pos, updated, 3);
            }
            return;
        }

        // A rising edge means the input is now on while the stored POWERED is false. For example,
        // DELAY 4 schedules a countdown of 40.
        if (nowPowered && !state.method_11654(POWERED)) {
            int countdownTicks = Math.max(nowDelay * 10, 1);
            updated = updated.method_11657(WAITING, true);
            world.method_8652(pos, updated, 3);
            world.method_39279(pos, this, countdownTicks);
        } else if (!updated.equals(state)) {
            world.method_8652(pos, updated, 3);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos,
            class_5819 random) {
        // WAITING becomes PULSING. Neighbours are updated after the write so they see the output,
        // and the end of the pulse is scheduled PULSE_LENGTH later.
        if (state.method_11654(WAITING)) {
            class_2680 pulsing = state.method_11657(WAITING, false).method_11657(PULSING, true);
            world.method_8652(pos, pulsing, 3);
            this.method_9997(world, pos, pulsing);
            world.method_39279(pos, this, PULSE_LENGTH);
        } else if (state.method_11654(PULSING)) {
            class_2680 idle = state.method_11657(PULSING, false);
            world.method_8652(pos, idle, 3);
            this.method_9997(world, pos, idle);
        }
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_3965 hit) {
        // Only players allowed to modify blocks can flip the output.
        if (!player.method_7294()) {
            return class_1269.field_5811;
        }
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        // The cycle call flips FLIPPED. With FLIPPED on and no pulse, the output stays at 15 and a
        // pulse drops it to 0.
        class_2680 newState = state.method_28493(FLIPPED);
        world.method_8652(pos, newState, 3);
        this.method_9997(world, pos, newState);
        world.method_8396(null, pos, class_3417.field_14962,
                class_3419.field_15245, 0.3F,
                newState.method_11654(FLIPPED) ? 0.55F : 0.5F);
        return class_1269.field_5812;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Output goes only toward field_12481. Every other direction gets 0.
        if (direction != state.method_11654(class_2741.field_12481)) return 0;
        return isOutputting(state) ? 15 : 0;
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // The strong output equals the weak output.
        return this.method_9524(state, world, pos, direction);
    }

    private static boolean isOutputting(class_2680 state) {
        // The output is on when exactly one flag is set. A pulse without flipping gives 15,
        // flipped with no pulse gives 15, and both or neither give 0.
        return state.method_11654(PULSING) ^ state.method_11654(FLIPPED);
    }

    /**
     * Reads method_49808 from the neighbours on the method_10170 and method_10160 sides, takes the
     * larger value and clamps it to 0 to 15. For example, left 3 and right 7 give 7, which makes a
     * countdown of 70.
     */
    private static int getSideDelay(class_1937 world, class_2338 pos,
            class_2350 facing) {
        class_2350 left = facing.method_10170();
        class_2350 right = facing.method_10160();
        int leftPower = world.method_49808(pos.method_10093(left), left);
        int rightPower = world.method_49808(pos.method_10093(right), right);
        return class_3532.method_15340(Math.max(leftPower, rightPower), 0, 15);
    }
}
