// Stand-in for Minecraft 1.21.1's MathHelper (net.minecraft.util.math.MathHelper): the clamps, trigonometry and interpolations the mod calls, computed exactly with java.lang.Math.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    /** clamp(int value, int min, int max). */
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /** clamp(float value, float min, float max). */
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** atan2(y, x) in radians. */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    /** sin of an angle in radians. */
    public static float method_15374(float value) {
        // The game reads sine from a table, so its values differ slightly.
        return (float) Math.sin(value);
    }

    /** lerp(delta, start, end) = start + delta * (end - start). */
    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    /** lerp(delta, start, end) = start + delta * (end - start). */
    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
