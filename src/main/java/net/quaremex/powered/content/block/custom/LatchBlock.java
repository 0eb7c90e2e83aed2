/*
 * Implements a latch that remembers an on/off output and changes it only on edges of two inputs:
 * one read by method_9990 from the front and one from either side. Each input is saved in a state
 * flag, so every tick compares the saved flags with fresh readings to find rising and falling
 * edges. The tick writes the new flags and output together, and method_9997 runs only when
 * something changed. A click from a player whose method_7294 is true flips the output by hand and
 * clears the saved inputs. It then queues a tick through method_9998 so that held inputs are read
 * again. Power of 15 leaves only toward the facing while EMITTING is set.
 */
package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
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
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class LatchBlock extends class_2312 {
    public static final MapCodec<LatchBlock> CODEC = method_54094(LatchBlock::new);

    /**
     * POWERED and POWERED_SIDE hold the inputs as the last tick saw them, and edge detection
     * depends on them. EMITTING is the remembered output.
     */
    public static final class_2746 POWERED = class_2746.method_11825("powered");
    public static final class_2746 POWERED_SIDE = class_2746.method_11825("powered_side");
    public static final class_2746 EMITTING = class_2746.method_11825("emitting");

    public LatchBlock(class_4970.class_2251 settings) {
        super(settings);
        // A fresh block faces field_11035 with all three flags false, so it starts with no output.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(class_2741.field_12481, class_2350.field_11035)
                .method_11657(POWERED, false)
                .method_11657(POWERED_SIDE, false)
                .method_11657(EMITTING, false));
    }

    @Override
    protected MapCodec<? extends class_2312> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, POWERED, POWERED_SIDE, EMITTING);
    }

    @Override
    protected int method_9992(class_2680 state) {
        // This fixed delay of 1 is what method_9998 passes when it queues a tick.
        return 1;
    }

    private boolean isFrontPowered(class_1937 world, class_2338 pos, class_2680 state) {
        return this.method_9990(world, pos, state);
    }

    /**
     * The side input is true if either neighbour, reached by method_10170 or method_10160 of the
     * facing, reports power in its own direction. Both sides count as one input.
     */
    private boolean isSidePowered(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(class_2741.field_12481);
        class_2350 left = facing.method_10170();
        class_2350 right = facing.method_10160();
        return world.method_49807(pos.method_10093(left), left) || world.method_49807(pos.method_10093(right), right);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean wasFrontPowered = state.method_11654(POWERED);
        boolean wasSidePowered = state.method_11654(POWERED_SIDE);
        boolean nowFront = this.isFrontPowered(world, pos, state);
        boolean nowSide = this.isSidePowered(world, pos, state);

        // With saved false and now true the input is rising. For example, POWERED false with front
        // powered now gives frontRising.
        boolean frontRising = !wasFrontPowered && nowFront;
        boolean sideRising = !wasSidePowered && nowSide;
        boolean frontFalling = wasFrontPowered && !nowFront;
        boolean sideFalling = wasSidePowered && !nowSide;

        // The output keeps its old value unless one of the four rules below applies. When both
        // inputs rise in the same tick, no rule fires and the output stays as it was.
        boolean emitting = state.method_11654(EMITTING);

        // Front rising edge -> turn on
        if (frontRising && !sideRising) {
            emitting = true;
        }
        // Side rising edge -> turn off
        if (sideRising && !frontRising) {
            emitting = false;
        }
        // Front falling while side active -> turn OFF
        if (frontFalling && !sideRising && nowSide) {
            // The !sideRising guard gives the side-rising rule sole control in that case. With
            // front falling and side rising, the output ends false either way.
            emitting = false;
        }
        // Side falling while front active -> turn ON
        if (sideFalling && !frontRising && nowFront) {
            // When the front rises as the side falls, the first rule has already set true and this
            // rule is skipped by !frontRising.
            emitting = true;
        }

        // Both input flags are always refreshed, even when the output does not change. This keeps
        // the next tick's comparison against this reading.
        class_2680 newState = state
                .method_11657(POWERED, nowFront)
                .method_11657(POWERED_SIDE, nowSide)
                .method_11657(EMITTING, emitting);
        // Equal states skip both the write and method_9997, so an idle tick touches nothing.
        if (!newState.equals(state)) {
            world.method_8652(pos, newState, 3);
            this.method_9997(world, pos, newState);
        }
    }

    @Override
    protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
        // Checking method_8677 first stops a second tick being queued while one is already
        // reported for this position.
        if (!world.method_8397().method_8677(pos, this)) {
            world.method_39279(pos, this, this.method_9992(state));
        }
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Any other player gets field_5811 and the state is left untouched.
        if (!player.method_7294()) {
            return class_1269.field_5811;
        } else {
            boolean emitting = state.method_11654(EMITTING);
            boolean newEmitting = !emitting;
            // Clearing the stored inputs means an input still held after the toggle reads as a
            // fresh rising edge on the tick scheduled here and can override the manual setting.
            class_2680 newState = state
                    .method_11657(EMITTING, newEmitting)
                    .method_11657(POWERED, false)
                    .method_11657(POWERED_SIDE, false);
            world.method_8652(pos, newState, 3);
            this.method_9997(world, pos, newState);
            // The queued tick re-reads both inputs one step later and can change the toggled
            // output again.
            this.method_9998(world, pos, newState);
            // The two pitches make switching on sound a little higher than switching off.
            float pitch = newEmitting ? 0.6F : 0.5F;
            world.method_8396(player, pos, class_3417.field_14962, class_3419.field_15245, 0.3F, pitch);
            return class_1269.field_5812;
        }
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (!state.method_11654(EMITTING)) {
            return 0;
        } else {
            // For example, facing field_11035 while emitting returns 15 for direction field_11035
            // and 0 for every other direction.
            return state.method_11654(class_2741.field_12481) == direction ? 15 : 0;
        }
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Strong output matches weak output exactly.
        return this.method_9524(state, world, pos, direction);
    }
}
