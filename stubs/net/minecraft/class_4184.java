// Stand-in for Minecraft 1.21.1's Camera (net.minecraft.client.render.Camera): a position and a facing rotation; particles are drawn relative to it.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 pos = new class_243(0.0, 0.0, 0.0);
    private final Quaternionf rotation = new Quaternionf();

    /** getPos */
    public class_243 method_19326() {
        return pos;
    }

    /** getRotation: the camera's facing. */
    public Quaternionf method_23767() {
        return rotation;
    }

    /** Not part of the game's API: places the camera, for tests. */
    public void setPos(class_243 pos) {
        this.pos = pos;
    }

    /** Not part of the game's API: turns the camera, for tests. */
    public void setRotation(Quaternionf rotation) {
        this.rotation.set(rotation);
    }
}
