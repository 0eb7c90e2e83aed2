/*
 * Moves a particle from its spawn point to a point derived from a destination block position,
 * arriving on exactly the last tick of its given lifetime, with opacity scaled by a 0 to 15 power
 * level. Each tick it picks a sprite from relative progress, steps toward the target, recomputes
 * yaw and pitch from the remaining offset, and sets size and alpha from progress. Rendering
 * interpolates the angles with tickDelta and draws the sprite twice. The Factory fills in
 * destination, lifetime and power from a ResonatorParticleEffect.
 */
package net.quaremex.powered.content.particle.custom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class ResonatorParticle extends class_4003 {
    private final class_2338 destination;
    private final class_4002 spriteProvider;
    /**
     * Maps power 0..15 onto 0..1: power 15 is fully opaque and power 8 gives about 0.53.
     */
    private final float powerAlpha;

    /**
     * The previous tick's angles are kept so that rendering can blend toward the current ones with
     * tickDelta.
     */
    private float yawPrev;
    private float yaw;
    private float pitchPrev;
    private float pitch;

    ResonatorParticle(class_638 world, double x, double y, double z, class_2338 destination, int maxAge, int power, class_4002 spriteProvider) {
        super(world, x, y, z, 0, 0, 0);
        this.destination = destination;
        this.spriteProvider = spriteProvider;
        this.powerAlpha = power / 15f;
        this.field_17867 = 0.3f;
        this.field_3847 = maxAge;

        var destVec = class_243.method_24953(destination);
        var dx = x - destVec.field_1352;
        var dy = y - destVec.field_1351;
        var dz = z - destVec.field_1350;
        this.yaw = this.yawPrev = (float) class_3532.method_15349(dx, dz);
        this.pitch = this.pitchPrev = (float) class_3532.method_15349(dy, Math.sqrt(dx * dx + dz * dz));

        this.method_18140(spriteProvider);
        this.method_3083(powerAlpha);
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // Because the age is incremented first, with a lifetime of 20 the updates below run for
        // ages 1 to 19 and livesLeft is always at least 1.
        if (++this.field_3866 >= this.field_3847) {
            method_3085();
            return;
        }

        // Pick the sprite by relative progress, mapped onto a 0..100 age range
        int realAge = this.field_3866, realMaxAge = this.field_3847;
        // Sprite selection reads these two fields, so they are swapped only around that call and
        // restored at once, leaving the real age for the movement and fading below.
        this.field_3866 = (int) (((float) realAge / realMaxAge) * 100f);
        this.field_3847 = 100;
        this.method_18142(spriteProvider);
        this.field_3866 = realAge;
        this.field_3847 = realMaxAge;

        var livesLeft = this.field_3847 - this.field_3866;
        // Moving 1/livesLeft of the remaining distance gives constant speed and exact arrival:
        // with 4 ticks left it covers 1/4, then 1/3 of the rest, then 1/2, then all, each step
        // being a quarter of the original distance.
        var weight = 1.0 / livesLeft;
        var destVec = class_243.method_24953(destination);
        this.field_3874 = class_3532.method_16436(weight, this.field_3874, destVec.field_1352);
        this.field_3854 = class_3532.method_16436(weight, this.field_3854, destVec.field_1351);
        this.field_3871 = class_3532.method_16436(weight, this.field_3871, destVec.field_1350);
        var dx = this.field_3874 - destVec.field_1352;
        var dy = this.field_3854 - destVec.field_1351;
        var dz = this.field_3871 - destVec.field_1350;
        this.yawPrev = this.yaw;
        this.yaw = (float) class_3532.method_15349(dx, dz);
        this.pitchPrev = this.pitch;
        this.pitch = (float) class_3532.method_15349(dy, Math.sqrt(dx * dx + dz * dz));

        float ageProgress = (float) this.field_3866 / this.field_3847;
        // Size grows linearly from 0.3 to 0.45 over the life.
        this.field_17867 = 0.3f + ageProgress * 0.15f;
        float alphaScale = 0;
        // Fades in over the first 10% of life, holds full opacity until 75%, then fades out; for
        // example progress 0.875 gives 0.5 before scaling by powerAlpha.
        if(ageProgress < 0.1f)
            alphaScale = ageProgress / 0.1f;
        else if(ageProgress > 0.75f)
            alphaScale = 1 - (ageProgress - 0.75f) / 0.25f;
        else
            alphaScale = 1;
        this.field_3841 = alphaScale * powerAlpha;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        // Roll swings within ±2 radians at 0.05 radians per tick of age, interpolated with
        // tickDelta.
        float roll = class_3532.method_15374((this.field_3866 + tickDelta - 6.28318530718f) * 0.05f) * 2;
        float yaw = class_3532.method_16439(tickDelta, yawPrev, this.yaw);
        // π/2 is added to the interpolated pitch before the rotations are built; the second quad
        // turns yaw by π and negates pitch.
        float pitch = class_3532.method_16439(tickDelta, pitchPrev, this.pitch) + 1.5707964f;

        // Draw the quad twice, facing opposite ways, so it is visible from both sides
        var rotation = new Quaternionf();
        rotation.rotationY(yaw).rotateX(-pitch).rotateY(roll);
        this.method_60373(vertexConsumer, camera, rotation, tickDelta);
        rotation.rotationY(-3.1415927f + yaw).rotateX(pitch).rotateY(roll);
        this.method_60373(vertexConsumer, camera, rotation, tickDelta);
    }

    @Override
    public int method_3068(float tint) {
        // A fixed 240 is returned for every tint, independent of world light.
        return 240;
    }

    @Environment(EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<ResonatorParticleEffect> {
        @Override
        public class_703 method_3090(ResonatorParticleEffect effect, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // arrivalInTicks becomes the lifetime, so travel time is set by whoever spawns the
            // effect; the velocity arguments are ignored.
            return new ResonatorParticle(clientWorld, x, y, z, effect.destination(), effect.arrivalInTicks(), effect.power(), this.spriteProvider);
        }
    }
}
