/*
 * Binds each of the two custom particle types to its factory, so the registry builds
 * ResonatorParticle and ExperienceGlowParticle instances with the sprite provider handed to each
 * factory. Reading ModParticles' fields here also triggers that class's initialization.
 */
package net.quaremex.powered.content.particle;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.quaremex.powered.content.particle.custom.ExperienceGlowParticle;
import net.quaremex.powered.content.particle.custom.ResonatorParticle;

public class ModParticleFactories {
    public static void register() {
        ParticleFactoryRegistry.getInstance().register(ModParticles.RESONATOR_SIGNAL, ResonatorParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.EXPERIENCE_GLOW, ExperienceGlowParticle.Factory::new);
    }
}
