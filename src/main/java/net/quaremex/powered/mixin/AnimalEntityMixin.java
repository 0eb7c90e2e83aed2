/*
 * Appends a routine to the end of class_1429.method_6007 that, only on a class_3218 world, steers
 * the instance toward the nearest TroughBlockEntity holding food for it. A chain of guards comes
 * first, and any that fires returns before the counter. The counter therefore only grows on calls
 * where every condition holds, and a scan runs on the 60th such call. The scan keeps the closest
 * trough position and passes its block centre to the object from method_5942.
 */
package net.quaremex.powered.mixin;

import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.quaremex.powered.content.block.entity.custom.TroughBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1429.class)
public class AnimalEntityMixin {

    /**
     * Per-instance count of qualifying calls since the last scan; it is reset to 0 each time it
     * reaches 60.
     */
    @Unique
    private int powered$troughTimer;

    @Inject(method = "method_6007", at = @At("TAIL"))
    private void powered$seekTrough(CallbackInfo ci) {
        class_1429 animal = (class_1429) (Object) this;

        class_1937 world = animal.method_37908();
        if (!(world instanceof class_3218)) return;

        if (animal.method_6109()) return;
        if (animal.method_5618() != 0) return;
        if (animal.method_6479()) return;
        if (animal.method_52546()) return;
        if (animal.method_5809()) return;
        if (animal.method_5799()) return;
        if (animal.method_6113()) return;
        if (animal instanceof class_1321 tameable && tameable.method_6172()) return;
        if (animal.method_60953()) return;
        // Only search for a trough every 60 ticks
        powered$troughTimer++;
        if (powered$troughTimer < 60) return;
        powered$troughTimer = 0;

        if (animal.method_5942().method_23966()) return;

        class_2338 center = animal.method_24515();
        class_2338 closestPos = null;
        double closestDistance = Double.MAX_VALUE;

        // Ties keep the first position found, because only a strictly smaller distance replaces
        // the current best.
        for (class_2338 pos : class_2338.method_25996(center, 4, 2, 4)) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof TroughBlockEntity trough && trough.hasFoodFor(animal)) {
                double distance = pos.method_10262(center);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    // The iterated position goes through method_10062 before it is kept past this
                    // loop iteration.
                    closestPos = pos.method_10062();
                }
            }
        }

        if (closestPos == null) return;
        // Already close enough to the trough
        if (closestDistance <= 2.25) return;

        // Aims at the block's x and z centre (+0.5) with y unchanged, using 1.0 as the final
        // argument.
        animal.method_5942().method_6337(
                closestPos.method_10263() + 0.5,
                closestPos.method_10264(),
                closestPos.method_10260() + 0.5,
                1.0
        );
    }
}
