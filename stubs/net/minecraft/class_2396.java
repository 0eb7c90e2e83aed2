// Stand-in for Minecraft 1.21.1's ParticleType (net.minecraft.particle.ParticleType): a kind of particle, registered in Registries.PARTICLE_TYPE, with the codecs of its effects.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2396<T extends class_2394> {
    /** Takes the game's flag for showing the particle beyond the normal distance; nothing here reads it. */
    protected class_2396(boolean alwaysShow) {
    }

    /** getCodec: the effect as a map of fields (commands, saved data). */
    public abstract MapCodec<T> method_29138();

    /** getPacketCodec: the effect as sent to clients. */
    public abstract class_9139<? super class_9129, T> method_56179();

    /** The registry id, such as minecraft:cloud, or a placeholder before registration. */
    @Override
    public String toString() {
        class_2960 id = class_7923.field_41180.getId(this);
        return id != null ? id.toString() : "unregistered " + getClass().getName();
    }
}
