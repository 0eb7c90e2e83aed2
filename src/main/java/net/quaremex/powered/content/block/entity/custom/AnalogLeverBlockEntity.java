/*
 * Caches the lever's power for rendering: the block pushes new values on use, the renderer
 * re-reads it from the state once per world tick through lastTickedTime, and getAngle scales it to
 * 0–1.
 */
package net.quaremex.powered.content.block.entity.custom;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.quaremex.powered.content.block.custom.AnalogLeverBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;

public class AnalogLeverBlockEntity extends class_2586 {

    public long lastTickedTime = -1;
    private int lastStatePower;

    public AnalogLeverBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.ANALOG_LEVER, pos, state);
        this.lastStatePower = state.method_11654(AnalogLeverBlock.POWER);
    }

    public void setPower(int power) {
        this.lastStatePower = power;
    }

    public void clientTick() {
        this.lastStatePower = this.method_11010().method_11654(AnalogLeverBlock.POWER);
    }

    public float getAngle() {
        // Power 15 gives 1.0 and power 0 gives 0.0.
        return this.lastStatePower / 15.0F;
    }
}
