/*
 * A wall, floor or ceiling mounted block whose POWER level, 0 to 15, is stepped up or down by
 * interaction and emitted as redstone output. The interaction handler writes the new state and
 * then calls updateNeighbors, which notifies both the block's own position and the block it is
 * mounted on. method_9536 repeats that notification when the block is replaced by a different
 * block. The outline shape is chosen from the field_11007 and field_11177 properties, and
 * method_9496 draws a particle whose red channel scales with POWER.
 */
package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2341;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2738;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.joml.Vector3f;

public class CrankBlock extends class_2341 {
    /**
     * Both interaction branches use modulo 16, so the level wraps around and stays within the
     * declared range of 0 to 15.
     */
    public static final class_2758 POWER = class_2758.method_11867("power", 0, 15);

    /**
     * Coordinates are in sixteenths of a block. The floor shape is a 10 by 10 column centred at 3
     * to 13 and covering the bottom 7 pixels, and the ceiling shape mirrors it in the top 7.
     */
    protected static final class_265 FLOOR_SHAPE =
            class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 7.0, 13.0);
    protected static final class_265 CEILING_SHAPE =
            class_2248.method_9541(3.0, 9.0, 3.0, 13.0, 16.0, 13.0);
    /**
     * Each wall shape is 7 pixels deep and sits against the opposite face. For example,
     * NORTH_WALL_SHAPE spans z from 9 to 16.
     */
    protected static final class_265 NORTH_WALL_SHAPE =
            class_2248.method_9541(3.0, 3.0, 9.0, 13.0, 13.0, 16.0);
    protected static final class_265 SOUTH_WALL_SHAPE =
            class_2248.method_9541(3.0, 3.0, 0.0, 13.0, 13.0, 7.0);
    protected static final class_265 WEST_WALL_SHAPE =
            class_2248.method_9541(9.0, 3.0, 3.0, 16.0, 13.0, 13.0);
    protected static final class_265 EAST_WALL_SHAPE =
            class_2248.method_9541(0.0, 3.0, 3.0, 7.0, 13.0, 13.0);

    // Particle positioning relative to the host block surface and wall direction.
    private static final double SURFACE_OFFSET = 0.5;
    private static final double PARTICLE_OFFSET_FROM_SURFACE = 0.125;
    /**
     * The offset is negative, so the particle moves 0.375 against method_10119(state) from the
     * centre. For an east vector (x = +1), x becomes centre minus 0.375, which is 0.125 from the
     * west edge.
     */
    private static final double PARTICLE_OUTWARD_OFFSET = -0.375;
    /**
     * (random - 0.5) * 0.08 gives up to ±0.04 of scatter on each axis.
     */
    private static final double PARTICLE_JITTER = 0.08;

    public CrankBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default is the field_12471 case, which method_9530 maps through its default branch
        // to NORTH_WALL_SHAPE, with power 0.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11007, class_2738.field_12471)
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(POWER, 0));
    }

    @Override
    protected MapCodec<? extends class_2341> method_53969() {
        return null;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The crank sticks out from whichever face it is attached to; on walls the facing picks the shape.
        return switch (state.method_11654(field_11007)) {
            case field_12475 -> FLOOR_SHAPE;
            case field_12473 -> CEILING_SHAPE;
            // The default branch covers field_11043 and any other value.
            case field_12471 -> switch (state.method_11654(field_11177)) {
                case field_11034 -> EAST_WALL_SHAPE;
                case field_11039 -> WEST_WALL_SHAPE;
                case field_11035 -> SOUTH_WALL_SHAPE;
                default -> NORTH_WALL_SHAPE;
            };
        };
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_3965 hit) {
        // When world.field_9236 is set, the handler returns without touching the state. The level
        // only changes when the flag is clear.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        int power = state.method_11654(POWER);
        if (player.method_5715()) {
            // Adding 16 before the modulo makes 0 wrap to 15 instead of becoming -1. The other
            // branch wraps 15 back to 0.
            power = (power - 1 + 16) % 16;
        } else {
            power = (power + 1) % 16;
        }

        class_2680 newState = state.method_11657(POWER, power);
        world.method_8652(pos, newState, 3);
        // Neighbours are notified only after the state is written, so they read the new level.
        updateNeighbors(newState, world, pos);

        // Pitch rises linearly from 0.5 at level 0 to 1.0 at level 15. For example, level 6 gives
        // 0.5 + 0.4 × 0.5 = 0.7.
        float pitch = 0.5F + power / 15.0F * 0.5F;
        world.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.3F, pitch);
        return class_1269.field_21466;
    }

    /**
     * Notifies around pos and around the neighbour on the side opposite method_10119(state).
     */
    private void updateNeighbors(class_2680 state, class_1937 world,
            class_2338 pos) {
        world.method_8452(pos, this);
        world.method_8452(pos.method_10093(method_10119(state).method_10153()), this);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos,
            class_2680 newState, boolean moved) {
        // Notification is skipped when the block is moved, or when it stays the same block, as
        // when only POWER changed. The old state is passed because it still carries the mounting
        // direction.
        if (!moved && !state.method_27852(newState.method_26204())) {
            updateNeighbors(state, world, pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos,
            class_2350 direction) {
        // The weak output is the same level toward every direction.
        return state.method_11654(POWER);
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos,
            class_2350 direction) {
        // The strong output goes only toward method_10119(state). Every other direction gets 0.
        return method_10119(state) == direction ? state.method_11654(POWER) : 0;
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return state.method_11654(POWER);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos,
            class_5819 random) {
        int power = state.method_11654(POWER);
        // Level 0 produces no particle at all.
        if (power <= 0) {
            return;
        }

        // Emit a redstone dust particle near the surface the crank is mounted on.
        class_2350 outward = method_10119(state);
        class_243 center = class_243.method_24953(pos);

        double x = center.field_1352 + outward.method_10148() * PARTICLE_OUTWARD_OFFSET
                + (random.method_43058() - 0.5) * PARTICLE_JITTER;
        double y = center.field_1351 + outward.method_10164() * PARTICLE_OUTWARD_OFFSET
                + (random.method_43058() - 0.5) * PARTICLE_JITTER;
        double z = center.field_1350 + outward.method_10165() * PARTICLE_OUTWARD_OFFSET
                + (random.method_43058() - 0.5) * PARTICLE_JITTER;

        // Scale the red brightness by power level.
        float brightness = 0.4F + power / 15.0F * 0.6F;
        world.method_8406(
                new class_2390(new Vector3f(brightness, 0.05F, 0.02F), 1.0F),
                x, y, z, 0.0, 0.0, 0.0);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be registered here, or the default state set in the
        // constructor could not carry them.
        builder.method_11667(field_11007, field_11177, POWER);
    }
}
