// Stand-in for Minecraft 1.21.1's Sprite (net.minecraft.client.texture.Sprite): one texture's area (u and v bounds) on an atlas; nothing is loaded or drawn.
package net.minecraft;

public class class_1058 {
    private final float minU;
    private final float maxU;
    private final float minV;
    private final float maxV;

    public class_1058(float minU, float maxU, float minV, float maxV) {
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    /** getFrameU: the atlas u at a fraction (0 to 1) across this sprite. */
    public float method_4580(float fraction) {
        return minU + (maxU - minU) * fraction;
    }

    /** getFrameV: the atlas v at a fraction (0 to 1) down this sprite. */
    public float method_4570(float fraction) {
        return minV + (maxV - minV) * fraction;
    }

    public float getMinU() {
        return minU;
    }

    public float getMaxU() {
        return maxU;
    }

    public float getMinV() {
        return minV;
    }

    public float getMaxV() {
        return maxV;
    }
}
