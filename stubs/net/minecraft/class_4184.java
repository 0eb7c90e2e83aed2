// Stand-in for Minecraft 1.21.1's Camera (net.minecraft.client.render.Camera): a position and a facing rotation; particles are drawn relative to it.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    /**
     * Fixed at the origin, unturned; the game's camera moves.
     */
    private final class_243 pos = new class_243(0.0, 0.0, 0.0);
    private final Quaternionf rotation = new Quaternionf();

    /** getPos */
    public class_243 method_19326() {
        return pos;
    }

    /** getRotation: the camera's facing. */
    public Quaternionf method_23767() {
        return rotation;
    }
}
