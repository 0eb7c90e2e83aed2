// Stand-in for Minecraft 1.21.1's Random (net.minecraft.util.math.random.Random): a java.util.Random behind the game's random calls.
package net.minecraft;

public class class_5819 {
    private final java.util.Random random;

    private class_5819(java.util.Random random) {
        this.random = random;
    }

    /** A random source with a fresh seed. */
    public static class_5819 create() {
        return new class_5819(new java.util.Random());
    }

    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    /** nextInt(bound): 0 inclusive to bound exclusive. */
    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    /** nextFloat: 0 inclusive to 1 exclusive. */
    public float method_43057() {
        return random.nextFloat();
    }

    /** nextDouble: 0 inclusive to 1 exclusive. */
    public double method_43058() {
        return random.nextDouble();
    }
}
