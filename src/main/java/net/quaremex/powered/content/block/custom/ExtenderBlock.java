/*
 * A redstone gate that sends a full-strength signal only toward its facing side and can hold its
 * output for a while after the rear input drops. Every input change runs through method_9998,
 * which samples the input and the two side signals and rewrites POWERED, HOLDING and DELAY in the
 * block state. A hold ends with a scheduled tick in method_9588. The output sides read only those
 * properties plus FLIPPED, so all state lives in the block state and each write is followed by a
 * neighbour update.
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
import net.minecraft.class_3341;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class ExtenderBlock extends class_2312 {
    public static final MapCodec<ExtenderBlock> CODEC = method_54094(ExtenderBlock::new);
    /**
     * Holds the latest side signal strength, not a tick count; the hold lasts DELAY times 10
     * ticks.
     */
    public static final class_2758 DELAY = class_2758.method_11867("delay", 0, 15);
    public static final class_2746 POWERED = class_2746.method_11825("powered");
    /**
     * True only while the output is kept on after the input has fallen, until the scheduled tick
     * clears it.
     */
    public static final class_2746 HOLDING = class_2746.method_11825("holding");
    /**
     * Inverts the output.
     */
    public static final class_2746 FLIPPED = class_2746.method_11825("flipped");

    public ExtenderBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664()
                .method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(DELAY, 0)
                .method_11657(POWERED, false).method_11657(HOLDING, false).method_11657(FLIPPED, false));
    }

    @Override
    protected MapCodec<? extends class_2312> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // There is no super call, so the facing property must be listed here with the others.
        builder.method_11667(class_2741.field_12481, DELAY, POWERED, HOLDING, FLIPPED);
    }

    @Override
    protected int method_9992(class_2680 state) {
        return 1;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 state = super.method_9605(ctx);
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        assert state != null;
        class_2350 facing = state.method_11654(class_2741.field_12481);
        boolean powered = this.method_9990(world, pos, state);
        int sideDelay = getSideDelay(world, pos, facing);
        return state.method_11657(POWERED, powered).method_11657(DELAY, sideDelay)
                .method_11657(HOLDING, false).method_11657(FLIPPED, false);
    }

    /**
     * Rising input turns the output on at once; on falling input with a side delay
     * the output is held for delay * 10 ticks before switching off.
     */
    @Override
    protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
        // Only the server changes state and schedules ticks, which is why the later casts to
        // class_3218 hold.
        if (world.field_9236) {
            return;
        }
        boolean nowPowered = this.method_9990(world, pos, state);
        int nowDelay = getSideDelay(world, pos, state.method_11654(class_2741.field_12481));
        boolean wasHolding = state.method_11654(HOLDING);
        // DELAY is refreshed in every branch that writes a state.
        class_2680 updated = state.method_11657(DELAY, nowDelay);

        // A rising edge also clears HOLDING; a tick left from an earlier hold then finds HOLDING
        // false and does nothing.
        if (nowPowered && !state.method_11654(POWERED)) {
            updated = updated.method_11657(POWERED, true).method_11657(HOLDING, false);
            world.method_8652(pos, updated, 3);
            // Neighbours are updated after the write so they read the new output.
            this.method_9997(world, pos, updated);
        } else if (!nowPowered && state.method_11654(POWERED)) {
            updated = updated.method_11657(POWERED, false);
            if (nowDelay > 0) {
                updated = updated.method_11657(HOLDING, true);
                world.method_8652(pos, updated, 3);
                // The hold lasts the side signal times 10 ticks. For example, side power 7 holds
                // for 70 ticks, and side power 15 holds for 150. A tick left from an earlier hold
                // is dropped first, so it cannot end this one early.
                ((class_3218) world).method_8397().method_39380(new class_3341(pos));
                world.method_39279(pos, this, nowDelay * 10);
            } else {
                updated = updated.method_11657(HOLDING, false);
                world.method_8652(pos, updated, 3);
                this.method_9997(world, pos, updated);
            }
        } else if (nowDelay != state.method_11654(DELAY)) {
            world.method_8652(pos, updated, 3);
            if (wasHolding) {
                // If the side signal changes during a hold, the pending tick is replaced by one
                // with the new length.
                ((class_3218) world).method_8397().method_39380(new class_3341(pos));
                world.method_39279(pos, this, nowDelay * 10);
            }
        }
    }

    /** Ends a hold: resumes as powered if input came back, otherwise switches off. */
    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Ticks that arrive when no hold is active are ignored.
        if (!state.method_11654(HOLDING)) {
            return;
        }
        if (this.method_9990(world, pos, state)) {
            class_2680 recovered = state.method_11657(POWERED, true).method_11657(HOLDING, false);
            world.method_8652(pos, recovered, 3);
            this.method_9997(world, pos, recovered);
        } else {
            // POWERED was already cleared on the falling edge, so clearing HOLDING ends the
            // output, or starts it when FLIPPED is set.
            class_2680 off = state.method_11657(HOLDING, false);
            world.method_8652(pos, off, 3);
            this.method_9997(world, pos, off);
        }
    }

    /** Toggles output inversion. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // Players who cannot modify blocks get a pass result, leaving the click to other handling.
        if (!player.method_7294()) {
            return class_1269.field_5811;
        }
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        class_2680 newState = state.method_28493(FLIPPED);
        world.method_8652(pos, newState, 3);
        this.method_9997(world, pos, newState);
        // The pitch tells the two modes apart: 0.55 when the flip is turned on, 0.50 when it is
        // turned off.
        world.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.3f,
                newState.method_11654(FLIPPED) ? 0.55f : 0.50f);
        return class_1269.field_5812;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Only the facing side reports a signal; every other side reads 0.
        if (direction != state.method_11654(class_2741.field_12481)) {
            return 0;
        }
        return isOutputting(state) ? 15 : 0;
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // The strong output equals the weak one, so the signal also powers through the block in
        // front.
        return method_9524(state, world, pos, direction);
    }

    /** Powered or holding, inverted when flipped. */
    private static boolean isOutputting(class_2680 state) {
        // For example, POWERED false, HOLDING true and FLIPPED false outputs 15, while an idle
        // gate with FLIPPED true also outputs 15.
        boolean active = state.method_11654(POWERED) || state.method_11654(HOLDING);
        return active ^ state.method_11654(FLIPPED);
    }

    /** Strongest redstone signal coming from either side sets the hold delay. */
    private static int getSideDelay(class_1937 world, class_2338 pos, class_2350 facing) {
        // The two sides are the horizontal neighbours at right angles to facing. For example,
        // strengths 4 and 9 give DELAY 9, a 90-tick hold.
        class_2350 left = facing.method_10170();
        class_2350 right = facing.method_10160();
        int leftPower = world.method_49808(pos.method_10093(left), left);
        int rightPower = world.method_49808(pos.method_10093(right), right);
        // The clamp keeps the value inside DELAY's 0 to 15 range.
        return class_3532.method_15340(Math.max(leftPower, rightPower), 0, 15);
    }
}
