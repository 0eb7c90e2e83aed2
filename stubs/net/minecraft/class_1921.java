// Stand-in for Minecraft 1.21.1's RenderLayer (net.minecraft.client.render.RenderLayer): named render layers, compared by identity.
package net.minecraft;

public class class_1921 {
    private static final class_1921 CUTOUT_MIPPED = new class_1921();
    private static final class_1921 CUTOUT = new class_1921();

    private class_1921() {
    }

    /** getCutoutMipped */
    public static class_1921 method_23579() {
        return CUTOUT_MIPPED;
    }

    /** getCutout */
    public static class_1921 method_23581() {
        return CUTOUT;
    }
}
