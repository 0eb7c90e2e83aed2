// Stand-in for Minecraft 1.21.1's ParticleTextureSheet (net.minecraft.client.particle.ParticleTextureSheet): how a particle's texture is drawn; only named sheets here.
package net.minecraft;

public final class class_3999 {
    /** PARTICLE_SHEET_TRANSLUCENT: particle atlas, blended by alpha. */
    public static final class_3999 field_17829 = new class_3999();

    private class_3999() {
    }
}
