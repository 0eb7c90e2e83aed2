// Stand-in for Minecraft 1.21.1's ParticleFactory (net.minecraft.client.particle.ParticleFactory): makes the client particle for an effect at a position with a velocity.
package net.minecraft;

@FunctionalInterface
public interface class_707<T extends class_2394> {
    /** createParticle(effect, world, x, y, z, velocityX, velocityY, velocityZ); null for no particle. */
    class_703 method_3090(T effect, class_638 world, double x, double y, double z,
                          double velocityX, double velocityY, double velocityZ);
}
