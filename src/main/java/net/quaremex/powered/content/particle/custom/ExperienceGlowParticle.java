/*
 * Draws a rising, fixed-brightness particle that swells and shrinks over a short random life and
 * fades in and out with a slight flicker. The constructor randomizes velocity, lifetime, base size
 * and a phase offset. Each tick then derives size and alpha from the fraction of life used, moves
 * by the stored velocity, speeds up the rise, and picks the sprite from the provider kept since
 * construction.
 */
package net.quaremex.powered.content.particle.custom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class ExperienceGlowParticle extends class_4003 {
    private final class_4002 sprites;
    private final float baseScale;
    private final float spinSeed;

    protected ExperienceGlowParticle(class_638 world, double x, double y, double z, class_4002 sprites) {
        super(world, x, y, z);
        this.sprites = sprites;

        // With random values in [0,1), sideways drift stays within ±0.001 per tick on each axis,
        // while the middle component starts between 0.002 and 0.005.
        this.field_3852 = (this.field_3840.method_43058() - 0.5) * 0.002;
        this.field_3869 = 0.002 + this.field_3840.method_43057() * 0.003;
        this.field_3850 = (this.field_3840.method_43058() - 0.5) * 0.002;

        this.field_3844 = 0.0F;
        // Lifetime lands between 26 and 35 ticks and base scale between 0.28 and 0.40.
        this.field_3847 = 26 + this.field_3840.method_43048(10);
        this.baseScale = 0.28F + this.field_3840.method_43057() * 0.12F;
        this.field_17867 = this.baseScale;
        this.field_3861 = 0.55F;
        this.field_3842 = 1.0F;
        this.field_3859 = 0.35F;
        this.field_3841 = 0.0F;
        // spinSeed is a phase of up to about 2π, used only by the alpha pulse so neighbouring
        // particles flicker out of step.
        this.spinSeed = this.field_3840.method_43057() * 6.2831F;

        this.method_18140(sprites);
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // The check uses the age before incrementing: with field_3847 = 30, the update where the
        // age becomes 30 still runs with progress 1.0, so fadeOut reaches 0, and the particle is
        // removed on the next tick.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        float progress = this.field_3866 / (float) this.field_3847;
        // Growth follows half a sine wave: progress 0.5 gives 1 and a scale of baseScale × 2.2,
        // while both ends give 0 and baseScale × 0.8.
        float growth = class_3532.method_15374(progress * 3.1415927F);
        this.field_17867 = this.baseScale * (0.8F + growth * 1.4F);

        // fadeIn reaches 1 at progress 1/3.5 ≈ 0.29; fadeOut starts falling after 2/3 and hits 0
        // at 1, and the pulse scales the product by 0.7 to 1.0.
        float fadeIn = class_3532.method_15363(progress * 3.5F, 0.0F, 1.0F);
        float fadeOut = class_3532.method_15363((1.0F - progress) * 3.0F, 0.0F, 1.0F);
        float alphaBase = fadeIn * fadeOut;
        float pulse = 0.85F + 0.15F * class_3532.method_15374(this.field_3866 * 0.4F + this.spinSeed);
        this.field_3841 = alphaBase * pulse;

        // Movement uses the velocity before it is changed; afterwards the middle component grows
        // by 0.00015 each tick, so the rise keeps speeding up.
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        this.field_3869 += 0.00015;
        this.method_18142(this.sprites);
    }

    /**
     * 0xF0 (240) is returned for every tint, so the light level does not depend on the
     * surroundings.
     */
    @Override
    public int method_3068(float tint) {
        return 0xF0;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    /**
     * Ignores the parameters and the velocity arguments; the constructor picks its own velocity.
     */
    @Environment(EnvType.CLIENT)
    public record Factory(class_4002 sprites) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(
                class_2400 parameters,
                class_638 world,
                double x,
                double y,
                double z,
                double velocityX,
                double velocityY,
                double velocityZ
        ) {
            return new ExperienceGlowParticle(world, x, y, z, this.sprites);
        }
    }
}
