// Stand-in for Minecraft 1.21.1's BlockSoundGroup (net.minecraft.sound.BlockSoundGroup): the sounds a block
// makes when broken, stepped on, placed, hit and fallen on, with their volume and pitch.
package net.minecraft;

public class class_2498 {
    public static final class_2498 INTENTIONALLY_EMPTY = new class_2498(1.0f, 1.0f, class_3417.INTENTIONALLY_EMPTY,
            class_3417.INTENTIONALLY_EMPTY, class_3417.INTENTIONALLY_EMPTY, class_3417.INTENTIONALLY_EMPTY, class_3417.INTENTIONALLY_EMPTY);
    /** STONE. */
    public static final class_2498 field_11544 = new class_2498(1.0f, 1.0f, class_3417.BLOCK_STONE_BREAK,
            class_3417.BLOCK_STONE_STEP, class_3417.BLOCK_STONE_PLACE, class_3417.BLOCK_STONE_HIT, class_3417.BLOCK_STONE_FALL);
    /** WOOD. */
    public static final class_2498 field_11547 = new class_2498(1.0f, 1.0f, class_3417.BLOCK_WOOD_BREAK,
            class_3417.BLOCK_WOOD_STEP, class_3417.BLOCK_WOOD_PLACE, class_3417.BLOCK_WOOD_HIT, class_3417.BLOCK_WOOD_FALL);
    /** METAL. */
    public static final class_2498 field_11533 = new class_2498(1.0f, 1.5f, class_3417.BLOCK_METAL_BREAK,
            class_3417.BLOCK_METAL_STEP, class_3417.BLOCK_METAL_PLACE, class_3417.BLOCK_METAL_HIT, class_3417.BLOCK_METAL_FALL);
    /** GLASS. */
    public static final class_2498 field_11537 = new class_2498(1.0f, 1.0f, class_3417.BLOCK_GLASS_BREAK,
            class_3417.BLOCK_GLASS_STEP, class_3417.BLOCK_GLASS_PLACE, class_3417.BLOCK_GLASS_HIT, class_3417.BLOCK_GLASS_FALL);
    /** LANTERN. */
    public static final class_2498 field_17734 = new class_2498(1.0f, 1.0f, class_3417.BLOCK_LANTERN_BREAK,
            class_3417.BLOCK_LANTERN_STEP, class_3417.BLOCK_LANTERN_PLACE, class_3417.BLOCK_LANTERN_HIT, class_3417.BLOCK_LANTERN_FALL);
    /** COPPER. */
    public static final class_2498 field_27204 = new class_2498(1.0f, 1.0f, class_3417.BLOCK_COPPER_BREAK,
            class_3417.BLOCK_COPPER_STEP, class_3417.BLOCK_COPPER_PLACE, class_3417.BLOCK_COPPER_HIT, class_3417.BLOCK_COPPER_FALL);
    /** COPPER_BULB. */
    public static final class_2498 field_47085 = new class_2498(1.0f, 1.0f, class_3417.BLOCK_COPPER_BULB_BREAK,
            class_3417.BLOCK_COPPER_BULB_STEP, class_3417.BLOCK_COPPER_BULB_PLACE, class_3417.BLOCK_COPPER_BULB_HIT, class_3417.BLOCK_COPPER_BULB_FALL);
    public static final class_2498 DEEPSLATE = new class_2498(1.0f, 1.0f, class_3417.BLOCK_DEEPSLATE_BREAK,
            class_3417.BLOCK_DEEPSLATE_STEP, class_3417.BLOCK_DEEPSLATE_PLACE, class_3417.BLOCK_DEEPSLATE_HIT, class_3417.BLOCK_DEEPSLATE_FALL);
    public static final class_2498 ANVIL = new class_2498(0.3f, 1.0f, class_3417.BLOCK_ANVIL_BREAK,
            class_3417.BLOCK_ANVIL_STEP, class_3417.BLOCK_ANVIL_PLACE, class_3417.BLOCK_ANVIL_HIT, class_3417.BLOCK_ANVIL_FALL);
    public static final class_2498 POWDER_SNOW = new class_2498(1.0f, 1.0f, class_3417.BLOCK_POWDER_SNOW_BREAK,
            class_3417.BLOCK_POWDER_SNOW_STEP, class_3417.BLOCK_POWDER_SNOW_PLACE, class_3417.BLOCK_POWDER_SNOW_HIT, class_3417.BLOCK_POWDER_SNOW_FALL);

    private final float volume;
    private final float pitch;
    private final class_3414 breakSound;
    private final class_3414 stepSound;
    private final class_3414 placeSound;
    private final class_3414 hitSound;
    private final class_3414 fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound,
                      class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    public float getVolume() {
        return volume;
    }

    public float getPitch() {
        return pitch;
    }

    public class_3414 getBreakSound() {
        return breakSound;
    }

    public class_3414 getStepSound() {
        return stepSound;
    }

    public class_3414 getPlaceSound() {
        return placeSound;
    }

    public class_3414 method_10596() {
        return hitSound;
    }

    public class_3414 getFallSound() {
        return fallSound;
    }
}
