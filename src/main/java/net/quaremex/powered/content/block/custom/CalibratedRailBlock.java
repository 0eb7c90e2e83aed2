package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2768;
import net.minecraft.class_2769;
import net.minecraft.class_3612;
import net.minecraft.class_4970;

/**
 * Carries a redstone level along a straight line of these rails. Each rail takes the direct power
 * at its own position, or else the direct power of the nearest powered rail behind it that points
 * forward onto it.
 */
public class CalibratedRailBlock extends class_2241 {

    @Override
    public MapCodec<CalibratedRailBlock> method_53969() {
        return method_54094(CalibratedRailBlock::new);
    }

    // Properties
    public static final class_2754<class_2768> SHAPE = class_2741.field_12542;
    public static final class_2746 REVERSED = class_2746.method_11825("reversed");
    public static final class_2758 POWER = class_2758.method_11867("power", 0, 15);

    public CalibratedRailBlock(class_4970.class_2251 settings) {
        super(true, settings);
        method_9590(field_10647.method_11664()
            .method_11657(SHAPE, class_2768.field_12665)
            .method_11657(POWER, 0)
            .method_11657(REVERSED, false)
            .method_11657(field_27096, false)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(SHAPE, POWER, REVERSED, field_27096);
    }

    @Override
    public class_2769<class_2768> method_9474() {
        return SHAPE;
    }

    //  ============================== POWER TRANSMISSION ==============================

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return state.method_11654(POWER);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Placement only ever gives the two flat shapes. REVERSED picks which end is forward. For
        // field_12665, forward is z+1 unless reversed, so facing field_11035 makes forward z−1.
        class_2350 facing = ctx.method_8042();

        // Start with straight rail
        class_2768 shape;
        if (facing == class_2350.field_11043 || facing == class_2350.field_11035) {
            shape = class_2768.field_12665;
        } else {
            shape = class_2768.field_12674;
        }

        // Calculate reversed based on shape
        boolean reversed;
        if (shape == class_2768.field_12665) {
            reversed = facing == class_2350.field_11035;
        } else {
            reversed = facing == class_2350.field_11039;
        }

        return this.method_9564()
                .method_11657(SHAPE, shape)
                .method_11657(POWER, 0)
                .method_11657(REVERSED, reversed)
                .method_11657(field_27096, ctx.method_8045().method_8316(ctx.method_8037()).method_39360(class_3612.field_15910));
    }

    /**
     * Helper lookup method to calculate forward position based on the current shape and reversed state
     */

    private class_2338 getForwardPos(class_2338 pos, class_2680 state) {
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        class_2768 shape = state.method_11654(SHAPE);
        boolean reversed = state.method_11654(REVERSED);

        // Calculate forward based on rail shape
        switch (shape) {
            case field_12665:
                if (reversed) z--; else z++;
                break;

            case field_12674:
                if (reversed) x++; else x--;
                break;

            case field_12670:
                if (reversed) { z--; y++; } else z++;
                break;

            case field_12668:
                if (reversed) z--; else { z++; y++; }
                break;

            case field_12667:
                if (reversed) { x++; y++; } else x--;
                break;

            case field_12666:
                if (reversed) x++; else { x--; y++; }
                break;

            default:
                return null;
        }

        return new class_2338(x, y, z);
    }

    /**
     * Calculate the position that is behind this rail (opposite of forward direction)
     */
    private class_2338 getBehindPos(class_2338 pos, class_2680 state) {
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        class_2768 shape = state.method_11654(SHAPE);
        boolean reversed = state.method_11654(REVERSED);

        // Calculate BEHIND (opposite of forward)
        switch (shape) {
            case field_12665:
                if (reversed) z++; else z--;
                break;

            case field_12674:
                if (reversed) x--; else x++;
                break;

            case field_12670:
                if (reversed) { z++; } else { z--; y++; }
                break;

            case field_12668:
                if (reversed) { z++; y++; } else { z--; }
                break;

            case field_12667:
                if (reversed) { x--; } else { x++; y++; }
                break;

            case field_12666:
                if (reversed) { x--; y++; } else { x++; }
                break;

            default:
                return null;
        }

        return new class_2338(x, y, z);
    }

    /**
     * Check if two rails are on the same axis and compatible for power transmission
     */
    private boolean isOnSameAxis(class_2680 us, class_2680 behind) {
        class_2768 ourShape = us.method_11654(SHAPE);
        class_2768 theirShape = behind.method_11654(SHAPE);

        // Both must be on the same axis (north-south vs east-west)
        boolean ourNS = ourShape == class_2768.field_12665 ||
                        ourShape == class_2768.field_12670 ||
                        ourShape == class_2768.field_12668;
        boolean theirNS = theirShape == class_2768.field_12665 ||
                          theirShape == class_2768.field_12670 ||
                          theirShape == class_2768.field_12668;

        return ourNS == theirNS;
    }

    /**
     * Compute power based on:
     * - Direct redstone power
     * - Power passed along from the rails behind
     */
    private int computePowerLevel(class_1937 world, class_2338 pos, class_2680 state) {
        // Check direct redstone power first
        int directPower = world.method_49804(pos);
        // Direct power wins even when it is lower than what the rails behind would supply.
        if (directPower > 0) {
            return directPower;
        }

        // Check power from rear
        return getIncomingPower(world, pos, state, 0);
    }

    /**
     * Recursively check the rear rail for power
     * @param depth Recursion depth to prevent infinite loops (max 15)
     */
    private int getIncomingPower(class_1937 world, class_2338 pos, class_2680 state, int depth) {
        // Depth 0 looks at the first rail behind and depth 15 at the sixteenth, so a source up to
        // 16 rails back still reaches here. The level arrives unchanged, with no decay over
        // distance.
        if (depth >= 16) return 0;

        class_2338 behindPos = getBehindPos(pos, state);
        if (behindPos == null) return 0;

        // Check if there's a rail behind us
        class_2680 behindState = world.method_8320(behindPos);

        // If no rail at same Y, check one level down (for descending slopes)
        if (!behindState.method_27852(this)) {
            class_2338 belowPos = behindPos.method_10074();
            class_2680 belowState = world.method_8320(belowPos);
            if (belowState.method_27852(this)) {
                behindPos = belowPos;
                behindState = belowState;
            } else {
                // Check one level up (for ascending slopes)
                class_2338 abovePos = behindPos.method_10084();
                class_2680 aboveState = world.method_8320(abovePos);

                if (aboveState.method_27852(this)) {
                    behindPos = abovePos;
                    behindState = aboveState;
                } else {
                    return 0;
                }
            }
        }

        // Is the rear rail compatible (same axis)?
        if (!isOnSameAxis(state, behindState)) return 0;

        // CRITICAL: Check if the rear rail's FORWARD points to us
        // This ensures we only receive power from a rail facing us
        class_2338 theirForwardPos = getForwardPos(behindPos, behindState);
        if (theirForwardPos == null) return 0;

        // Check if their forward position is our position (or accounting for slope)
        if (!theirForwardPos.equals(pos) &&
            !theirForwardPos.equals(pos.method_10084()) &&
            !theirForwardPos.equals(pos.method_10074())) {
            return 0;
        }

        // Get power from the rear rail
        int behindDirect = world.method_49804(behindPos);
        if (behindDirect > 0) return behindDirect;

        // Recursively check further back
        return getIncomingPower(world, behindPos, behindState, depth + 1);
    }

    @Override
    protected void method_9477(class_2680 state, class_1937 world, class_2338 pos, class_2248 neighbor) {
        int currentPower = state.method_11654(POWER);
        int newPower = computePowerLevel(world, pos, state);

        // Neighbors are written and notified only on a real change, so a cascade along the line
        // stops at the first rail whose level stays the same.
        if (currentPower != newPower) {
            world.method_8652(pos, state.method_11657(POWER, newPower), 3);
            class_2338 forwardPos = getForwardPos(pos, state);
            if (forwardPos != null) {
                // Notifications go forward only, because rails read power from behind. The three
                // heights cover slopes, and the rail behind is never told.
                world.method_8452(forwardPos, this);
                world.method_8452(forwardPos.method_10084(), this);
                world.method_8452(forwardPos.method_10074(), this);
            }
            world.method_8452(pos.method_10074(), this);

            // If we're ascending, also update the top block
            class_2768 shape = state.method_11654(SHAPE);
            if (shape.method_11897()) {
                world.method_8452(pos.method_10084(), this);
            }
        }

    }
}
