package net.quaremex.powered.content.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * GearboxBlock
 * -------------
 * An advanced redstone-like block with:
 *
 * - Strict axis-based interaction.
 * - Analog output power (0-15) computed from redstone and connected gearboxes.
 */
public class GearboxBlock extends class_2248 {
    /**
     * AXIS decides which two faces neither give nor take power.
     */
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;
    public static final class_2758 POWER = class_2758.method_11867("power", 0, 15);

    public GearboxBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664()
                .method_11657(AXIS, class_2350.class_2351.field_11052).method_11657(POWER, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS, POWER);
    }

    /** Determines the gearbox's axis from placement side. */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 facing = ctx.method_7715();
        // The axis follows the face that was clicked. POWER starts at 0 and is set by the first
        // scheduled tick.
        return method_9564().method_11657(AXIS, facing.method_10166());
    }

    /** Allows the gearbox to output redstone-like power. */
    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    /**
     * Outputs power 0-15 on all sides except the two along the gearbox's axis.
     */
    @Override
    protected int method_9524(class_2680 state, class_1922 world,
                              class_2338 pos, class_2350 direction) {
        if (direction.method_10166() == state.method_11654(AXIS)) return 0;
        return state.method_11654(POWER);
    }

    // -------------------------------------------------------------------------
    // STATE REEVALUATION
    // -------------------------------------------------------------------------

    /** Recalculate power once the gearbox is placed or its state changes. */
    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos,
                            class_2680 oldState, boolean notify) {
        // Recalculation happens only when the state actually changed, which avoids rescheduling on
        // no-op replacements.
        if (!world.field_9236 && !state.equals(oldState)) {
            scheduleUpdate(world, pos);
        }
    }

    /** Reevaluate power when neighboring block changes. */
    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos,
                               class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (!world.field_9236) {
            scheduleUpdate(world, pos);
        }
    }

    /** Reevaluate power when a neighbor off the gearbox's axis updates its state. */
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction,
                                     class_2680 neighborState, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        // Shape updates from the two axis sides are ignored here. method_9612 still reschedules
        // for every neighbor change.
        if (!world.method_8608() && direction.method_10166() != state.method_11654(AXIS)) {
            scheduleUpdate(world, pos);
        }
        return state;
    }

    /** Schedules a recalculation tick for correct propagation. */
    private void scheduleUpdate(class_1936 world, class_2338 pos) {
        // Work is deferred by one tick, so several updates in the same tick are evaluated against
        // the settled neighbors.
        world.method_39279(pos, this, 1);
    }

    // -------------------------------------------------------------------------
    // POWER CALCULATION
    // -------------------------------------------------------------------------

    /** Main power update logic used each tick after topology change. */
    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_2350.class_2351 axis = state.method_11654(AXIS);

        int oldPower = state.method_11654(POWER);
        int newPower = calculatePower(world, pos, axis);

        // An unchanged result stops propagation. Without this, connected gearboxes would
        // reschedule each other forever.
        if (oldPower == newPower) return;

        // The 3 flag notifies neighbors, which also triggers their method_9612 and a
        // recalculation.
        world.method_8652(pos, state.method_11657(POWER, newPower), 3);
        scheduleConnectedGearboxes(world, pos, axis);
    }

    /**
     * Computes output power based on:
     *  redstone power from sides off the axis
     *  adjacent gearboxes on sides off the axis
     *  decrement gearbox-as-gearbox chain power by 1 per step
     */
    private int calculatePower(class_1937 world, class_2338 pos, class_2350.class_2351 axis) {
        int maxPower = 0;

        for (class_2350 direction : class_2350.values()) {
            if (direction.method_10166() == axis) continue; // Incompatible axis

            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighborState = world.method_8320(neighborPos);

            if (neighborState.method_27852(this)) {
                // Connection through another gearbox:
                int gearboxPower = neighborState.method_11654(POWER) - 1;
                maxPower = Math.max(maxPower, gearboxPower);
            } else {
                // Connection through standard redstone power:
                int directPower = world.method_49808(neighborPos, direction);
                maxPower = Math.max(maxPower, directPower);
            }
        }

        // The clamp turns the -1 from an unpowered neighbor gearbox into 0 and keeps the result
        // within POWER's range.
        return class_3532.method_15340(maxPower, 0, 15);
    }

    /** Propagates recalculation to all gearboxes connected on sides off the axis. */
    private void scheduleConnectedGearboxes(class_3218 world, class_2338 pos, class_2350.class_2351 axis) {
        for (class_2350 direction : class_2350.values()) {
            if (direction.method_10166() == axis) continue;

            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighborState = world.method_8320(neighborPos);

            if (neighborState.method_27852(this)) {
                // Only gearboxes on the sides off this gearbox's axis are rescheduled, the same
                // sides calculatePower reads.
                world.method_39279(neighborPos, this, 1);
            }
        }
    }
}
