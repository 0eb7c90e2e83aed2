/*
 * Makes a block's POWER property creep one step at a time toward the stronger of the two signals
 * arriving along its FACING axis. onNeighborUpdate sets the target and restarts the step timer.
 * tick counts its calls and changes POWER by one once enough calls have passed. Both fields are
 * saved and loaded, so a half-finished ramp survives a reload.
 */
package net.quaremex.powered.content.block.entity.custom;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.quaremex.powered.content.block.custom.AccumulatorBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;

public class AccumulatorBlockEntity extends class_2586 {
    private int targetPower = 0;
    private int tickCounter = 0;

    public AccumulatorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.ACCUMULATOR, pos, state);
    }

    /**
     * Example: with 10 arriving from the front and 4 from behind, the target becomes 10. An
     * unchanged target leaves the counter running, so repeated updates don't stall a ramp in
     * progress.
     */
    public void onNeighborUpdate(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(AccumulatorBlock.FACING);
        int powerFacing = world.method_49808(pos.method_10093(facing), facing);
        int powerOpposite = world.method_49808(pos.method_10093(facing.method_10153()), facing.method_10153());
        int newTarget = Math.max(powerFacing, powerOpposite);

        if (newTarget != targetPower) {
            targetPower = newTarget;
            tickCounter = 0;
            method_5431();
        }
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, AccumulatorBlockEntity be) {
        int currentPower = state.method_11654(AccumulatorBlock.POWER);

        // Already at the target power
        if (currentPower == be.targetPower) {
            be.tickCounter = 0;
            return;
        }

        be.tickCounter++;

        // Calculation of the required time in ticks
        // Rising: 16 - targetPower ticks per step
        // Falling: targetPower + 1 ticks per step
        int requiredTicks;
        // The interval depends only on the target, not on the current level. Rising toward 12
        // waits 4 ticks per step, so going from 0 to 12 takes 48 ticks. Falling toward 0 waits 1
        // tick per step, and falling toward 5 waits 6. For targets 0 to 15 the wait stays between
        // 1 and 15 ticks.
        if (currentPower < be.targetPower) {
            requiredTicks = 16 - be.targetPower;
        } else {
            requiredTicks = be.targetPower + 1;
        }

        // Skip the tick if the interval has not yet elapsed
        if (be.tickCounter < requiredTicks) {
            return;
        }

        // Reset the timer
        be.tickCounter = 0;

        // Gradually change +- 1
        int nextPower = currentPower < be.targetPower ? currentPower  + 1 : currentPower  - 1;
        world.method_8652(pos, state.method_11657(AccumulatorBlock.POWER, nextPower), 2);
        world.method_8452(pos, state.method_26204());
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11014(nbt, lookup);
        // Restoring the counter keeps the progress toward the next step instead of restarting the
        // interval.
        this.targetPower = nbt.method_10550("TargetPower");
        this.tickCounter = nbt.method_10550("TickCounter");
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11007(nbt, lookup);
        nbt.method_10569("TargetPower", this.targetPower);
        nbt.method_10569("TickCounter", this.tickCounter);
    }
}
