/*
 * Implements a lever-style block whose output is a power level from 0 to 15 instead of on/off.
 * Each server-side use raises the level by one, or lowers it by one while sneaking. The new level
 * is written to the block state, mirrored into the AnalogLeverBlockEntity, and announced to
 * neighbours, so redstone re-reads the weak, strong and comparator outputs, which all return
 * POWER. Outline shapes follow the attachment face and facing. Removing the block repeats the same
 * neighbour notifications.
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
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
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
import net.quaremex.powered.content.block.entity.custom.AnalogLeverBlockEntity;

public class AnalogLeverBlock extends class_2341 implements class_2343 {

    public static final MapCodec<AnalogLeverBlock> CODEC = method_54094(AnalogLeverBlock::new);

    /**
     * Both ends are inclusive; the use handler clamps every change to this range, so setting the
     * property never fails.
     */
    public static final class_2758 POWER = class_2758.method_11867("power", 0, 15);

    /**
     * Coordinates are in 1/16-block units: each wall base is 6 wide, 8 tall and 6 deep, and the
     * north one sits against the z = 16 side.
     */
    protected static final class_265 NORTH_WALL_SHAPE = class_2248.method_9541(5.0, 4.0, 10.0, 11.0, 12.0, 16.0);
    protected static final class_265 SOUTH_WALL_SHAPE = class_2248.method_9541(5.0, 4.0, 0.0, 11.0, 12.0, 6.0);
    protected static final class_265 WEST_WALL_SHAPE = class_2248.method_9541(10.0, 4.0, 5.0, 16.0, 12.0, 11.0);
    protected static final class_265 EAST_WALL_SHAPE = class_2248.method_9541(0.0, 4.0, 5.0, 6.0, 12.0, 11.0);
    /**
     * Floor and ceiling bases are 6 by 8; the X_AXIS variants put the long side on x for east or
     * west facings.
     */
    protected static final class_265 FLOOR_Z_AXIS_SHAPE = class_2248.method_9541(5.0, 0.0, 4.0, 11.0, 6.0, 12.0);
    protected static final class_265 FLOOR_X_AXIS_SHAPE = class_2248.method_9541(4.0, 0.0, 5.0, 12.0, 6.0, 11.0);
    protected static final class_265 CEILING_Z_AXIS_SHAPE = class_2248.method_9541(5.0, 10.0, 4.0, 11.0, 16.0, 12.0);
    protected static final class_265 CEILING_X_AXIS_SHAPE = class_2248.method_9541(4.0, 10.0, 5.0, 12.0, 16.0, 11.0);

    public AnalogLeverBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is a north-facing wall mount at power 0, so a new block emits nothing
        // until it is used.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11007, class_2738.field_12471)
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(POWER, 0));
    }

    @Override
    public MapCodec<? extends AnalogLeverBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnalogLeverBlockEntity(pos, state);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Floor and ceiling only need the facing's axis, because their base is symmetric end to
        // end; walls need the exact direction, with NORTH as the default.
        return switch (state.method_11654(field_11007)) {
            case field_12475 -> switch (state.method_11654(field_11177).method_10166()) {
                case field_11048 -> FLOOR_X_AXIS_SHAPE;
                default -> FLOOR_Z_AXIS_SHAPE;
            };
            case field_12473 -> switch (state.method_11654(field_11177).method_10166()) {
                case field_11048 -> CEILING_X_AXIS_SHAPE;
                default -> CEILING_Z_AXIS_SHAPE;
            };
            case field_12471 -> switch (state.method_11654(field_11177)) {
                case field_11034 -> EAST_WALL_SHAPE;
                case field_11039 -> WEST_WALL_SHAPE;
                case field_11035 -> SOUTH_WALL_SHAPE;
                default -> NORTH_WALL_SHAPE;
            };
        };
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Clients stop here, so the step runs only on the server, and clients get the result
        // through the state update below.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        int power = state.method_11654(POWER);

        // At 0 or 15 the clamp leaves the level unchanged, but the state is still rewritten and
        // the sound replayed.
        if (player.method_5715()) {
            power = Math.max(0, power - 1);
        } else {
            power = Math.min(15, power + 1);
        }

        class_2680 newState = state.method_11657(POWER, power);
        // Flag 3 notifies neighbours and also sends the new state to clients.
        world.method_8652(pos, newState, 3);

        // Keeps the cached value in step without waiting for the client refresh; it is skipped if
        // no such entity is at pos.
        if (world.method_8321(pos) instanceof AnalogLeverBlockEntity be) {
            be.setPower(power);
        }

        updateNeighbors(newState, world, pos);

        // Play sound with varying pitch based on power
        float pitch = 0.5f + (power / 15.0f) * 0.2f;
        // Pitch rises linearly from 0.5 at power 0 to 0.7 at 15; for example, power 8 gives 0.5 +
        // 8/15 × 0.2 ≈ 0.607.
        world.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.3f, pitch);

        return class_1269.field_21466;
    }

    /**
     * The second call covers the block opposite method_10119's direction, so the neighbours of the
     * block this lever sits against also re-read their power.
     */
    private void updateNeighbors(class_2680 state, class_1937 world, class_2338 pos) {
        world.method_8452(pos, this);
        world.method_8452(pos.method_10093(method_10119(state).method_10153()), this);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Piston moves and changes that keep this block are skipped; the old state is passed
        // because it still holds the last power.
        if (!moved && !state.method_27852(newState.method_26204())) {
            updateNeighbors(state, world, pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Weak power is the same on every side.
        return state.method_11654(POWER);
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Strong power leaves only through the side method_10119 returns.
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
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be registered here, or the constructor's default state could
        // not set them.
        builder.method_11667(field_11007, field_11177, POWER);
    }
}
