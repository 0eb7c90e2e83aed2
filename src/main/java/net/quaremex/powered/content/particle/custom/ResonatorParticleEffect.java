/*
 * Carries the resonator signal's parameters: a destination block position, an arrival time in
 * ticks and a power level. CODEC reads and writes these as a map with fields destination,
 * arrival_in_ticks and power. PACKET_CODEC encodes the same three values for network transfer.
 * method_10295 ties every instance to ModParticles.RESONATOR_SIGNAL.
 */
package net.quaremex.powered.content.particle.custom;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.quaremex.powered.content.particle.ModParticles;

public record ResonatorParticleEffect(class_2338 destination, int arrivalInTicks, int power) implements class_2394 {
    /**
     * Rejects a null destination with IllegalStateException; both codecs build through this
     * constructor, so decoding goes through the same check, while arrivalInTicks and power accept
     * any int.
     */
    public ResonatorParticleEffect {
        if (destination == null) {
            throw new IllegalStateException("Attempted to create ResonatorParticleEffect with null destination");
        }
    }

    public static final MapCodec<ResonatorParticleEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_2338.field_25064.fieldOf("destination").forGetter(ResonatorParticleEffect::destination),
            Codec.INT.fieldOf("arrival_in_ticks").forGetter(ResonatorParticleEffect::arrivalInTicks),
            Codec.INT.fieldOf("power").forGetter(ResonatorParticleEffect::power)
    ).apply(instance, ResonatorParticleEffect::new));

    /**
     * The getter and codec pairs must follow the constructor's parameter order, because the
     * decoded values are passed positionally to ResonatorParticleEffect::new.
     */
    public static final class_9139<class_9129, ResonatorParticleEffect> PACKET_CODEC = class_9139.method_56436(
            class_2338.field_48404, ResonatorParticleEffect::destination,
            class_9135.field_48550, ResonatorParticleEffect::arrivalInTicks,
            class_9135.field_48550, ResonatorParticleEffect::power,
            ResonatorParticleEffect::new
    );

    @Override
    public class_2396<ResonatorParticleEffect> method_10295() {
        return ModParticles.RESONATOR_SIGNAL;
    }
}
