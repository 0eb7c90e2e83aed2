/*
 * Defines a redstone block that holds a level from 0 to 15 in its POWER property and gives it to
 * comparators and as weak and strong power on the four sides off its facing axis. Nothing in this
 * class changes POWER after its default of 0. Placement, neighbor changes and each server tick are
 * handed to AccumulatorBlockEntity with the world, position and current state.
 */
package net.quaremex.powered.content.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.quaremex.powered.content.block.entity.custom.AccumulatorBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Accumulator Block:
 * - Emits its stored power level on every side except the facing side and its opposite
 * - Exposes the stored power level to comparators
 * - Forwards placement and neighbor updates to its block entity
 */
public class AccumulatorBlock extends class_2248 implements class_2343 {

    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2758 POWER = class_2741.field_12511;

    public AccumulatorBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state faces north with zero power; placement replaces only the facing, so POWER
        // starts at 0.
        method_9590(method_9595().method_11664().method_11657(FACING, class_2350.field_11043).method_11657(POWER, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, POWER);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing follows the player's look direction, so it can also be up or down.
        return this.method_9564().method_11657(FACING, ctx.method_7715());
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // Comparators read the stored level directly, whatever the facing: a level of 9 gives a
        // comparator signal of 9.
        return state.method_11654(POWER);
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // The facing side and its opposite are both excluded, so the result does not depend on how
        // the queried direction is oriented. For a block facing north with POWER 7, north and
        // south get 0, while east, west, up and down get 7.
        class_2350 facing = state.method_11654(FACING);

        // Only exclude power from the facing side and the opposite side

        if (direction == facing || direction == facing.method_10153()) {
            return 0;
        }

        return state.method_11654(POWER);
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Strong power equals weak power, so a solid block on one of the four output sides is also
        // powered and can drive redstone beyond it.
        return method_9524(state, world, pos, direction);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Runs only on the server; the instanceof test also skips the call while no block entity
        // exists.
        if (world.field_9236) return;

        class_2586 be = world.method_8321(pos);
        if (be instanceof AccumulatorBlockEntity accumulator) {
            accumulator.onNeighborUpdate(world, pos, state);
        }
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // The same block-entity hook also runs when the block is added, so the block entity sees
        // its surroundings at placement as well as on later changes.
        if (world.field_9236) return;

        class_2586 be = world.method_8321(pos);
        if (be instanceof AccumulatorBlockEntity accumulator) {
            accumulator.onNeighborUpdate(world, pos, state);
        }
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AccumulatorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Clients get no ticker. The lambda ignores the requested type and relies on the
        // instanceof test.
        if (world.field_9236) return null;
        return (level, blockPos, blockState, blockEntity) -> {
            if (blockEntity instanceof AccumulatorBlockEntity acc) {
                AccumulatorBlockEntity.tick(level, blockPos, blockState, acc);
            }
        };
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is turned into the matching rotation of the current facing and reuses the
        // rotation path.
        return method_9598(state, mirror.method_10345(state.method_11654(FACING)));
    }
}
