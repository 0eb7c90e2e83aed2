package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;

import org.joml.Vector3f;

/**
 * Lever-style attachable block whose output level is set by clicking through sixteen steps.
 */
public class CrankBlock extends net.minecraft.class_2341 {
    public static final net.minecraft.class_2758 POWER = net.minecraft.class_2758.method_11867("power", 0, 15);

    protected static final net.minecraft.class_265 FLOOR_SHAPE =
            net.minecraft.class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 7.0, 13.0);
    protected static final net.minecraft.class_265 CEILING_SHAPE =
            net.minecraft.class_2248.method_9541(3.0, 9.0, 3.0, 13.0, 16.0, 13.0);
    protected static final net.minecraft.class_265 NORTH_WALL_SHAPE =
            net.minecraft.class_2248.method_9541(3.0, 3.0, 9.0, 13.0, 13.0, 16.0);
    protected static final net.minecraft.class_265 SOUTH_WALL_SHAPE =
            net.minecraft.class_2248.method_9541(3.0, 3.0, 0.0, 13.0, 13.0, 7.0);
    protected static final net.minecraft.class_265 WEST_WALL_SHAPE =
            net.minecraft.class_2248.method_9541(9.0, 3.0, 3.0, 16.0, 13.0, 13.0);
    protected static final net.minecraft.class_265 EAST_WALL_SHAPE =
            net.minecraft.class_2248.method_9541(0.0, 3.0, 3.0, 7.0, 13.0, 13.0);

    // Particle positioning relative to the host block surface and wall direction.
    private static final double SURFACE_OFFSET = 0.5;
    private static final double PARTICLE_OFFSET_FROM_SURFACE = 0.125;
    private static final double PARTICLE_OUTWARD_OFFSET = -0.375;
    private static final double PARTICLE_JITTER = 0.08;

    public CrankBlock(net.minecraft.class_4970.class_2251 settings) {
        super(settings);
        // Defaults to a wall mount facing north with zero power.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11007, net.minecraft.class_2738.field_12471)
                .method_11657(field_11177, net.minecraft.class_2350.field_11043)
                .method_11657(POWER, 0));
    }

    @Override
    protected MapCodec<? extends net.minecraft.class_2341> method_53969() {
        return null;
    }

    @Override
    protected net.minecraft.class_265 method_9530(net.minecraft.class_2680 state, net.minecraft.class_1922 world, net.minecraft.class_2338 pos, net.minecraft.class_3726 context) {
        // The crank sticks out from whichever face it is attached to; on walls the facing picks the shape.
        return switch (state.method_11654(field_11007)) {
            case field_12475 -> FLOOR_SHAPE;
            case field_12473 -> CEILING_SHAPE;
            case field_12471 -> switch (state.method_11654(field_11177)) {
                case field_11034 -> EAST_WALL_SHAPE;
                case field_11039 -> WEST_WALL_SHAPE;
                case field_11035 -> SOUTH_WALL_SHAPE;
                default -> NORTH_WALL_SHAPE;
            };
        };
    }

    @Override
    protected net.minecraft.class_1269 method_55766(net.minecraft.class_2680 state, net.minecraft.class_1937 world, net.minecraft.class_2338 pos,
            net.minecraft.class_1657 player, net.minecraft.class_3965 hit) {
        if (world.field_9236) {
            return net.minecraft.class_1269.field_5812;
        }

        int power = state.method_11654(POWER);
        if (player.method_5715()) {
            // Holding sneak steps power down with wrap-around; the +16 keeps the operand
            // non-negative, so 0 becomes 15 instead of -1.
            power = (power - 1 + 16) % 16;
        } else {
            // Stepping up wraps 15 back to 0, so repeated clicks cycle through all sixteen POWER
            // values.
            power = (power + 1) % 16;
        }

        net.minecraft.class_2680 newState = state.method_11657(POWER, power);
        world.method_8652(pos, newState, 3);
        updateNeighbors(newState, world, pos);

        // Pitch rises linearly with power: 0 gives 0.5, 15 gives 1.0.
        float pitch = 0.5F + power / 15.0F * 0.5F;
        world.method_8396(null, pos, net.minecraft.class_3417.field_14962, net.minecraft.class_3419.field_15245, 0.3F, pitch);
        return net.minecraft.class_1269.field_21466;
    }

    private void updateNeighbors(net.minecraft.class_2680 state, net.minecraft.class_1937 world,
            net.minecraft.class_2338 pos) {
        world.method_8452(pos, this);
        // The block behind the mounting face is updated too, since method_9603 hands strong power
        // only in the method_10119 direction and that block must re-read it.
        world.method_8452(pos.method_10093(method_10119(state).method_10153()), this);
    }

    @Override
    protected void method_9536(net.minecraft.class_2680 state, net.minecraft.class_1937 world, net.minecraft.class_2338 pos,
            net.minecraft.class_2680 newState, boolean moved) {
        // Neighbours are told only when the block is really replaced by another block, not when it
        // is moved or swapped for another state of the crank.
        if (!moved && !state.method_27852(newState.method_26204())) {
            updateNeighbors(state, world, pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    protected int method_9524(net.minecraft.class_2680 state, net.minecraft.class_1922 world, net.minecraft.class_2338 pos,
            net.minecraft.class_2350 direction) {
        // Weak power matches POWER on every side, unlike strong power, which goes one way only.
        return state.method_11654(POWER);
    }

    @Override
    protected int method_9603(net.minecraft.class_2680 state, net.minecraft.class_1922 world, net.minecraft.class_2338 pos,
            net.minecraft.class_2350 direction) {
        return method_10119(state) == direction ? state.method_11654(POWER) : 0;
    }

    @Override
    protected boolean method_9506(net.minecraft.class_2680 state) {
        return true;
    }

    @Override
    protected boolean method_9498(net.minecraft.class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(net.minecraft.class_2680 state, net.minecraft.class_1937 world, net.minecraft.class_2338 pos) {
        // The comparator reads the same 0..15 value that the crank emits.
        return state.method_11654(POWER);
    }

    @Override
    public void method_9496(net.minecraft.class_2680 state, net.minecraft.class_1937 world, net.minecraft.class_2338 pos,
            net.minecraft.class_5819 random) {
        int power = state.method_11654(POWER);
        // An unpowered crank shows no particles.
        if (power <= 0) {
            return;
        }

        // Emit a redstone dust particle near the surface the crank is mounted on.
        net.minecraft.class_2350 outward = method_10119(state);
        net.minecraft.class_243 center = net.minecraft.class_243.method_24953(pos);

        // The negative outward offset pulls the particle 0.375 back from the block centre toward
        // the mounting surface; jitter adds up to ±0.04 on each axis.
        double x = center.field_1352 + outward.method_10148() * PARTICLE_OUTWARD_OFFSET
                + (random.method_43058() - 0.5) * PARTICLE_JITTER;
        double y = center.field_1351 + outward.method_10164() * PARTICLE_OUTWARD_OFFSET
                + (random.method_43058() - 0.5) * PARTICLE_JITTER;
        double z = center.field_1350 + outward.method_10165() * PARTICLE_OUTWARD_OFFSET
                + (random.method_43058() - 0.5) * PARTICLE_JITTER;

        // Scale the red brightness by power level.
        float brightness = 0.4F + power / 15.0F * 0.6F;
        world.method_8406(
                new net.minecraft.class_2390(new Vector3f(brightness, 0.05F, 0.02F), 1.0F),
                x, y, z, 0.0, 0.0, 0.0);
    }

    @Override
    protected void method_9515(net.minecraft.class_2689.class_2690<net.minecraft.class_2248, net.minecraft.class_2680> builder) {
        builder.method_11667(field_11007, field_11177, POWER);
    }
}
