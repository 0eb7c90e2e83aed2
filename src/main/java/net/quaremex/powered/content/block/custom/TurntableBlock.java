/*
 * A block that turns the block in front of it by a quarter turn when it gets power. Its state
 * stores a facing, a REVERSED turn sense and a POWERED flag. Using the block on the server flips
 * REVERSED. Neighbor updates compare the live power check with POWERED, so only a false-to-true
 * change calls activate. activate filters the target through canRotate and the rail-axis rule,
 * then asks rotateState for a turned copy; a changed result is written, with a sound, particles
 * and a neighbor update.
 */
package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.Set;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2318;
import net.minecraft.class_2320;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2401;
import net.minecraft.class_2415;
import net.minecraft.class_2459;
import net.minecraft.class_2470;
import net.minecraft.class_2551;
import net.minecraft.class_2665;
import net.minecraft.class_2667;
import net.minecraft.class_2671;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2768;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_8237;
import net.quaremex.powered.content.sound.ModSounds;

public class TurntableBlock extends class_2318 {

    /**
     * The turn sense that players toggle; rotateState may invert it again depending on the facing.
     */
    public static final class_2746 REVERSED = class_2746.method_11825("reversed");
    /**
     * Holds the power seen at the last neighbor update, so method_9612 can act on edges instead of
     * levels.
     */
    public static final class_2746 POWERED = class_2741.field_12484;

    /**
     * Rebuilds the block from its settings through the constructor; method_53969 hands this codec
     * out.
     */
    private static final MapCodec<TurntableBlock> CODEC = method_54094(TurntableBlock::new);

    /**
     * Blocks that are never turned, even when they carry a rotatable property; canRotate matches
     * with isInstance, so subclasses are excluded as well.
     */
    private static final Set<Class<? extends class_2248>> ROTATION_BLACKLIST = Set.of(
            class_2269.class,
            class_2401.class,
            class_2459.class,
            class_2551.class,
            class_2323.class,
            class_2244.class,
            class_2320.class,
            class_8237.class,
            class_2667.class,
            class_2671.class
    );

    @Override
    protected MapCodec<? extends class_2318> method_53969() {
        return CODEC;
    }

    public TurntableBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state: facing field_11043, with both flags false.
        this.method_9590(
                this.field_10647.method_11664()
                        .method_11657(field_10927, class_2350.field_11043)
                        .method_11657(REVERSED, false)
                        .method_11657(POWERED, false)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be registered here, or the method_11657 calls in the
        // constructor and in method_9605 would be rejected for an unknown property.
        builder.method_11667(field_10927, REVERSED, POWERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The facing comes from method_10153 of the context's method_7715 direction; whatever the
        // placement, a new turntable starts unreversed and unpowered.
        return this.method_9564()
                .method_11657(field_10927, ctx.method_7715().method_10153())
                .method_11657(REVERSED, false)
                .method_11657(POWERED, false);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // When world.field_9236 is set, it returns without a sound or a state change; the toggle
        // below runs only when it is false.
        if (world.field_9236) return class_1269.field_5812;
        boolean reversed = state.method_11654(REVERSED);
        // The sound is chosen from the value before the flip: TURNTABLE_TOGGLE1 when REVERSED was
        // true, TURNTABLE_TOGGLE2 when it was false.
        world.method_8396(
            null,
            pos,
            reversed ? ModSounds.TURNTABLE_TOGGLE1 : ModSounds.TURNTABLE_TOGGLE2,
            class_3419.field_15245,
            1.0f,
            1.0f
        );
        // method_28493 cycles the boolean, so each use flips the turn sense exactly once.
        world.method_8652(pos, state.method_28493(REVERSED), 3);
        return class_1269.field_21466;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (world.field_9236) return;
        boolean powered = world.method_49803(pos);
        boolean wasPowered = state.method_11654(POWERED);
        // Rising edge: POWERED is stored before activate runs, so the block already records the
        // edge before the target changes. activate gets newState, which carries the current facing
        // and REVERSED.
        if (powered && !wasPowered) {
            class_2680 newState = state.method_11657(POWERED, true);
            world.method_8652(pos, newState, 3);
            activate(world, pos, newState);
        }
        // A falling edge only clears the flag. Steady power in either state does nothing, so a
        // held signal turns the target once.
        if (!powered && wasPowered) world.method_8652(pos, state.method_11657(POWERED, false), 3);
    }

    private void activate(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_10927);
        boolean reversed = state.method_11654(REVERSED);
        // The target is the single block directly in front along the facing.
        class_2338 targetPos = pos.method_10093(facing);
        class_2680 targetState = world.method_8320(targetPos);
        
        // Empty targets are skipped early, so no sound or particles play.
        if (targetState.method_26215()) return;
        if (!canRotate(targetState)) return;
        
        // The turntable's facing axis is the axis the target is turned around.
        class_2350.class_2351 rotationAxis = facing.method_10166();
        // Rails only turn around the vertical axis
        if (rotationAxis != class_2350.class_2351.field_11052
                && !targetState.method_28498(class_2741.field_12525)
                && !targetState.method_28498(class_2741.field_12481)
                && !targetState.method_28498(class_2741.field_12496)
                && (targetState.method_28498(class_2741.field_12507) || targetState.method_28498(class_2741.field_12542))) {
            return;
        }
        
        // The no-op branches of rotateState return the same state object, so the reference test
        // below skips the write, the sound and the particles.
        class_2680 rotatedState = rotateState(targetState, facing, reversed);
        if (rotatedState != targetState) {
            world.method_8652(targetPos, rotatedState, 3);
            world.method_8396(
                    null,
                    targetPos,
                    ModSounds.TURNTABLE_TURN,
                    class_3419.field_15245,
                    1.0f,
                    1.0f
            );
            // Particles are spawned only when the world is a class_3218: 8 particles spread 0.35
            // on each axis, speed 0.01.
            if (world instanceof class_3218 serverWorld) {
                // Adding 0.5 centers the particles in the target block.
                double x = targetPos.method_10263() + 0.5;
                double y = targetPos.method_10264() + 0.5;
                double z = targetPos.method_10260() + 0.5;
                serverWorld.method_14199(class_2398.field_11204, x, y, z, 8, 0.35, 0.35, 0.35, 0.01);
            }
            // Neighbors of the turned block are notified with the rotated block.
            world.method_8452(targetPos, rotatedState.method_26204());
        }
    }

    /**
     * A state can be turned only if it is not blacklisted, is not a class_2665 with field_12552
     * set, and has at least one of the six properties that rotateState handles.
     */
    private boolean canRotate(class_2680 state) {
        class_2248 block = state.method_26204();
        if (ROTATION_BLACKLIST.stream().anyMatch(c -> c.isInstance(block))) return false;
        if (block instanceof class_2665 && state.method_11654(class_2741.field_12552)) return false;
        
        return state.method_28498(class_2741.field_12525) 
            || state.method_28498(class_2741.field_12481) 
            || state.method_28498(class_2741.field_12496)
            || state.method_28498(class_2741.field_12507)
            || state.method_28498(class_2741.field_12542)
            || state.method_28498(class_2741.field_12532);
    }

    /**
     * Returns true for three facings: field_11043, field_11039 and field_11033. For those,
     * rotateState swaps the turn sense, so facing field_11043 with REVERSED false turns the same
     * way as a reversed turntable.
     */
    private boolean shouldInvert(class_2350 facing) {
        return switch (facing) {
            case field_11043, field_11039, field_11033 -> true;
            default -> false;
        };
    }

    /**
     * The first property found in the order below decides the turn, so a state with both
     * field_12496 and field_12525 is handled only as field_12496. Rail, rotation-number and
     * field_12481 branches act only around field_11052 and otherwise return the state unchanged.
     */
    private class_2680 rotateState(class_2680 state, class_2350 turntableFacing, boolean reversed) {
        class_2350.class_2351 rotationAxis = turntableFacing.method_10166();
        
        // The inversion is local and reaches every branch that reads reversed; rotateAxis ignores
        // it.
        if (shouldInvert(turntableFacing)) {
            reversed = !reversed;
        }
        
        if (state.method_28498(class_2741.field_12507)) {
            if (rotationAxis != class_2350.class_2351.field_11052) return state;
            class_2768 shape = state.method_11654(class_2741.field_12507);
            class_2768 rotatedShape = rotateRailShape(shape, reversed);
            return state.method_11657(class_2741.field_12507, rotatedShape);
        }
        
        // Checked before the generic field_12542 branch, because this block also carries
        // field_12542, and its own REVERSED flag has to be updated together with the shape.
        if (state.method_26204() instanceof CalibratedRailBlock) {
            if (rotationAxis != class_2350.class_2351.field_11052) return state;
            class_2768 shape = state.method_11654(class_2741.field_12542);
            boolean wasReversed = state.method_11654(CalibratedRailBlock.REVERSED);
            class_2768 rotatedShape = rotateStraightRailShape(shape, reversed);
            
            // The shapes are split into two groups of three, the z-axis and the x-axis shapes, as
            // the rail's mixin groups them. Every turn moves the shape into the other group. The
            // flag is toggled by the turn sense in a way that depends on the starting group. Shapes
            // outside both groups keep the old flag.
            boolean newReversed = switch (shape) {
                // Example: shape field_12665 with wasReversed false, turned with reversed true,
                // gives newReversed true.
                case field_12665, field_12670, field_12668 -> reversed != wasReversed;
                // Example: shape field_12674 with wasReversed false, turned with reversed true (it
                // becomes field_12665), gives newReversed false.
                case field_12674, field_12666, field_12667 -> reversed == wasReversed;
                default -> wasReversed;
            };
            
            return state.method_11657(class_2741.field_12542, rotatedShape)
                       .method_11657(CalibratedRailBlock.REVERSED, newReversed);
        }
        
        if (state.method_28498(class_2741.field_12542)) {
            if (rotationAxis != class_2350.class_2351.field_11052) return state;
            class_2768 shape = state.method_11654(class_2741.field_12542);
            class_2768 rotatedShape = rotateStraightRailShape(shape, reversed);
            return state.method_11657(class_2741.field_12542, rotatedShape);
        }
        
        // This branch runs for any turning axis and ignores the sense. Turning around field_11048
        // makes field_11051 into field_11052.
        if (state.method_28498(class_2741.field_12496)) {
            class_2350.class_2351 axis = state.method_11654(class_2741.field_12496);
            class_2350.class_2351 rotatedAxis = rotateAxis(axis, rotationAxis);
            return state.method_11657(class_2741.field_12496, rotatedAxis);
        }
        
        if (state.method_28498(class_2741.field_12532)) {
            if (rotationAxis != class_2350.class_2351.field_11052) return state;
            int rotation = state.method_11654(class_2741.field_12532);
            // A quarter turn is 4 steps on a 16-step dial; floorMod keeps values in 0..15.
            // Example: 14 + 4 gives 2, and 1 - 4 gives 13.
            rotation = reversed ? Math.floorMod(rotation - 4, 16) : Math.floorMod(rotation + 4, 16);
            return state.method_11657(class_2741.field_12532, rotation);
        }
        
        if (state.method_28498(class_2741.field_12481)) {
            if (rotationAxis != class_2350.class_2351.field_11052) return state;
            class_2350 dir = state.method_11654(class_2741.field_12481);
            // A reversed turn uses method_10160, a forward turn uses method_10170.
            class_2350 rotated = reversed ? dir.method_10160() : dir.method_10170();
            return state.method_11657(class_2741.field_12481, rotated);
        }
        
        // Works around every axis, so the result may lie outside the values this property allows.
        // method_11657 then throws IllegalArgumentException, which is caught to leave the block
        // unchanged; no sound plays, thanks to the reference check in activate.
        if (state.method_28498(class_2741.field_12525)) {
            class_2350 dir = state.method_11654(class_2741.field_12525);
            class_2350 rotated = rotateFacing(dir, rotationAxis, reversed);
            try {
                return state.method_11657(class_2741.field_12525, rotated);
            } catch (IllegalArgumentException e) {
                return state;
            }
        }
        
        // States with none of the handled properties come back untouched.
        return state;
    }
    
    /**
     * Covers every class_2768 constant, since the switch has no default. field_12665 and
     * field_12674 swap in either sense. The other shapes form two four-step cycles; a forward turn
     * goes field_12670 → field_12667 → field_12668 → field_12666 → field_12670, and field_12664 →
     * field_12671 → field_12672 → field_12663 → field_12664. A reversed turn runs each cycle the
     * other way.
     */
    private class_2768 rotateRailShape(class_2768 shape, boolean reversed) {
        return switch (shape) {
            case field_12665 -> class_2768.field_12674;
            case field_12670 -> reversed ? class_2768.field_12666 : class_2768.field_12667;
            case field_12666 -> reversed ? class_2768.field_12668 : class_2768.field_12670;
            case field_12674 -> class_2768.field_12665;
            case field_12668 -> reversed ? class_2768.field_12667 : class_2768.field_12666;
            case field_12667 -> reversed ? class_2768.field_12670 : class_2768.field_12668;
            case field_12664 -> reversed ? class_2768.field_12663 : class_2768.field_12671;
            case field_12671 -> reversed ? class_2768.field_12664 : class_2768.field_12672;
            case field_12672 -> reversed ? class_2768.field_12671 : class_2768.field_12663;
            case field_12663 -> reversed ? class_2768.field_12672 : class_2768.field_12664;
        };
    }
    
    /**
     * Same mapping as rotateRailShape for the six shared shapes; any other shape is returned
     * unchanged.
     */
    private class_2768 rotateStraightRailShape(class_2768 shape, boolean reversed) {
        return switch (shape) {
            case field_12665 -> class_2768.field_12674;
            case field_12670 -> reversed ? class_2768.field_12666 : class_2768.field_12667;
            case field_12666 -> reversed ? class_2768.field_12668 : class_2768.field_12670;
            case field_12674 -> class_2768.field_12665;
            case field_12668 -> reversed ? class_2768.field_12667 : class_2768.field_12666;
            case field_12667 -> reversed ? class_2768.field_12670 : class_2768.field_12668;
            default -> shape;
        };
    }
    
    /**
     * The turning axis maps to itself and the other two swap. Since a quarter turn swaps them in
     * either sense, there is no reversed parameter.
     */
    private class_2350.class_2351 rotateAxis(class_2350.class_2351 current, class_2350.class_2351 rotationAxis) {
        return switch (rotationAxis) {
            case field_11048 -> switch (current) {
                case field_11048 -> class_2350.class_2351.field_11048;
                case field_11051 -> class_2350.class_2351.field_11052;
                case field_11052 -> class_2350.class_2351.field_11051;
            };
            case field_11051 -> switch (current) {
                case field_11048 -> class_2350.class_2351.field_11052;
                case field_11051 -> class_2350.class_2351.field_11051;
                case field_11052 -> class_2350.class_2351.field_11048;
            };
            case field_11052 -> switch (current) {
                case field_11048 -> class_2350.class_2351.field_11051;
                case field_11051 -> class_2350.class_2351.field_11048;
                case field_11052 -> class_2350.class_2351.field_11052;
            };
        };
    }
    
    /**
     * Directions in the plane across the axis move one step around a four-cycle; around
     * field_11052 a forward turn runs field_11043 → field_11034 → field_11035 → field_11039.
     * Directions along the axis fall to default and stay unchanged.
     */
    private class_2350 rotateFacing(class_2350 dir, class_2350.class_2351 axis, boolean reversed) {
        return switch (axis) {
            case field_11048 -> switch (dir) {
                case field_11043 -> reversed ? class_2350.field_11036 : class_2350.field_11033;
                case field_11033 -> reversed ? class_2350.field_11043 : class_2350.field_11035;
                case field_11035 -> reversed ? class_2350.field_11033 : class_2350.field_11036;
                case field_11036 -> reversed ? class_2350.field_11035 : class_2350.field_11043;
                default -> dir;
            };
            case field_11051 -> switch (dir) {
                case field_11039 -> reversed ? class_2350.field_11033 : class_2350.field_11036;
                case field_11033 -> reversed ? class_2350.field_11034 : class_2350.field_11039;
                case field_11034 -> reversed ? class_2350.field_11036 : class_2350.field_11033;
                case field_11036 -> reversed ? class_2350.field_11039 : class_2350.field_11034;
                default -> dir;
            };
            case field_11052 -> switch (dir) {
                case field_11043 -> reversed ? class_2350.field_11039 : class_2350.field_11034;
                case field_11039 -> reversed ? class_2350.field_11035 : class_2350.field_11043;
                case field_11034 -> reversed ? class_2350.field_11043 : class_2350.field_11035;
                case field_11035 -> reversed ? class_2350.field_11034 : class_2350.field_11039;
                default -> dir;
            };
        };
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Structure rotation turns only the facing; REVERSED and POWERED are kept.
        return state.method_11657(field_10927, rotation.method_10503(state.method_11654(field_10927)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is turned into the rotation that method_10345 gives for the current facing and
        // applied through method_9598.
        return method_9598(state, mirror.method_10345(state.method_11654(field_10927)));
    }
}
