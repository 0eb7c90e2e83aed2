// Stand-in for Minecraft 1.21.1's DustParticleEffect (net.minecraft.particle.DustParticleEffect): a redstone-dust particle of an RGB colour (each 0 to 1) and a scale.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    private final Vector3f color;
    private final float scale;

    /** The scale is clamped to 0.01 to 4, as in the game. */
    public class_2390(Vector3f color, float scale) {
        this.color = new Vector3f(color);
        this.scale = Math.max(0.01f, Math.min(scale, 4.0f));
    }

    @Override
    public class_2396<class_2390> method_10295() {
        return class_2398.field_11212;
    }

    @Override
    public String toString() {
        return method_10295() + " " + color.x + "," + color.y + "," + color.z + " " + scale;
    }
}
