/*
 * Particle type whose two overrides hand out ResonatorParticleEffect's map codec and packet codec,
 * letting destination, arrival time and power be serialized and sent; super(false) passes a fixed
 * flag to the base type.
 */
package net.quaremex.powered.content.particle.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2396;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ResonatorParticleType extends class_2396<ResonatorParticleEffect> {
    public ResonatorParticleType() {
        super(false);
    }

    @Override
    public MapCodec<ResonatorParticleEffect> method_29138() {
        return ResonatorParticleEffect.CODEC;
    }

    @Override
    public class_9139<class_9129, ResonatorParticleEffect> method_56179() {
        return ResonatorParticleEffect.PACKET_CODEC;
    }
}
