// Stand-in for Minecraft 1.21.1's ParticleEffect (net.minecraft.particle.ParticleEffect): what a particle shows, tied to its particle type.
package net.minecraft;

public interface class_2394 {
    /** getType */
    class_2396<?> method_10295();
}
