package net.quaremex.powered.mixin;

import net.minecraft.class_1303;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads how many orbs of its value an experience orb stands for: more than one once others have
 * merged into it.
 */
@Mixin(class_1303.class)
public interface ExperienceOrbEntityAccessor {
    /**
     * The name must match the target field exactly, or the mixin fails when it is applied.
     */
    @Accessor("field_27009")
    int getPickingCount();
}
