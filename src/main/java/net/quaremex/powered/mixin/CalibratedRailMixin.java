/*
 * After class_1688.method_7513 runs, pushes horizontal velocity along a CalibratedRailBlock's axis
 * when its POWER is nonzero. The speed cap grows with the square of POWER/15. SHAPE picks the axis
 * and REVERSED flips the direction. nudge steps the chosen component by 0.06 per call, clamped to
 * the cap; vertical velocity is written back unchanged.
 */
package net.quaremex.powered.mixin;

import net.minecraft.class_1688;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2768;
import net.quaremex.powered.content.block.custom.CalibratedRailBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1688.class)
public class CalibratedRailMixin {

    @Inject(method = "method_7513", at = @At("TAIL"))
    private void onMoveOnRail(class_2338 pos, class_2680 state, CallbackInfo ci) {
        class_1688 self = (class_1688) (Object) this;

        if (!(state.method_26204() instanceof CalibratedRailBlock)) return;

        int power = state.method_11654(CalibratedRailBlock.POWER);
        if (power == 0) return;

        boolean reversed = state.method_11654(CalibratedRailBlock.REVERSED);
        class_2768 shape = state.method_11654(CalibratedRailBlock.SHAPE);

        // Power 15 gives 0.04 + 0.36 = 0.40, power 8 gives 0.04 + 0.2844 × 0.36 ≈ 0.142, and power
        // 1 gives about 0.0416.
        double maxSpeed = 0.04 + Math.pow(power / 15.0, 2) * 0.36;

        class_243 velocity = self.method_18798();

        double vx = velocity.field_1352;
        double vz = velocity.field_1350;

        // Shapes outside both cases fall through, so vx and vz are written back as read.
        switch (shape) {
            // Drives z, positive by default and negative when REVERSED, and zeroes the x
            // component.
            case field_12665, field_12670, field_12668 -> {
                double target = reversed ? -maxSpeed : maxSpeed;
                vz = nudge(vz, target, maxSpeed);
                vx = 0;
            }
            // Drives x, negative by default and positive when REVERSED, and zeroes z.
            case field_12674, field_12667, field_12666 -> {
                double target = reversed ? maxSpeed : -maxSpeed;
                vx = nudge(vx, target, maxSpeed);
                vz = 0;
            }
        }

        self.method_18800(vx, velocity.field_1351, vz);
    }

    @Unique
    private double nudge(double current, double target, double maxSpeed) {
        // Only the sign of target matters. With cap 0.4, current 0.38 becomes 0.4, while current
        // -0.3 becomes -0.24, so a reversal takes several calls.
        if (target > 0) return Math.min(current + 0.06, maxSpeed);
        return Math.max(current - 0.06, -maxSpeed);
    }
}
