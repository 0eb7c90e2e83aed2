// Stand-in for Minecraft 1.21.1's BillboardParticle (net.minecraft.client.particle.BillboardParticle): a particle drawn as one square of side 2 × scale; by default it faces the camera.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class class_3940 extends class_703 {
    /** scale: half the side of the square. */
    protected float field_17867;

    protected class_3940(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
        this.field_17867 = 0.1f * (field_3840.method_43057() * 0.5f + 0.5f) * 2.0f;
    }

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.field_17867 = 0.1f * (field_3840.method_43057() * 0.5f + 0.5f) * 2.0f;
    }

    /** buildGeometry: a square turned to face the camera. */
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        // The particle's own angle is not applied here; the game also turns the square by it about
        // the view axis.
        method_60373(vertexConsumer, camera, new Quaternionf(camera.method_23767()), tickDelta);
    }

    /**
     * The game's unnamed quad writer: four corners of the square turned by {@code rotation}, placed
     * at the particle's interpolated position relative to the camera, each with its texture corner,
     * colour and light.
     */
    protected void method_60373(class_4588 vertexConsumer, class_4184 camera, Quaternionf rotation, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        float x = (float) (class_3532.method_16436(tickDelta, field_3858, field_3874) - cameraPos.field_1352);
        float y = (float) (class_3532.method_16436(tickDelta, field_3838, field_3854) - cameraPos.field_1351);
        float z = (float) (class_3532.method_16436(tickDelta, field_3856, field_3871) - cameraPos.field_1350);
        float size = method_18132(tickDelta);
        int light = method_3068(tickDelta);
        float minU = method_18133(), maxU = method_18134(), minV = method_18135(), maxV = method_18136();
        vertex(vertexConsumer, rotation, x, y, z, 1.0f, -1.0f, size, maxU, maxV, light);
        vertex(vertexConsumer, rotation, x, y, z, 1.0f, 1.0f, size, maxU, minV, light);
        vertex(vertexConsumer, rotation, x, y, z, -1.0f, 1.0f, size, minU, minV, light);
        vertex(vertexConsumer, rotation, x, y, z, -1.0f, -1.0f, size, minU, maxV, light);
    }

    private void vertex(class_4588 consumer, Quaternionf rotation, float x, float y, float z,
                        float cornerX, float cornerY, float size, float u, float v, int light) {
        Vector3f corner = new Vector3f(cornerX, cornerY, 0.0f).rotate(rotation).mul(size).add(x, y, z);
        consumer.method_22912(corner.x, corner.y, corner.z)
                .method_22913(u, v)
                .method_22915(field_3861, field_3842, field_3859, field_3841)
                .method_60803(light);
    }

    /** getSize: the scale. */
    public float method_18132(float tickDelta) {
        return field_17867;
    }

    /** getMinU, getMaxU, getMinV, getMaxV: the texture corners. */
    protected abstract float method_18133();

    protected abstract float method_18134();

    protected abstract float method_18135();

    protected abstract float method_18136();
}
