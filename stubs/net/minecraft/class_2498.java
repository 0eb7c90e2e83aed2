// Stand-in for Minecraft 1.21.1's BlockSoundGroup (net.minecraft.sound.BlockSoundGroup): the sound group of a
// block; the stand-in keeps the hit sound, the one the mod plays.
package net.minecraft;

public record class_2498(class_3414 method_10596) {
    public static final class_2498 field_11544 = of("stone");
    public static final class_2498 field_11547 = of("wood");
    public static final class_2498 field_11533 = of("metal");
    public static final class_2498 field_11537 = of("glass");
    public static final class_2498 field_17734 = of("lantern");
    public static final class_2498 field_27204 = of("copper");
    public static final class_2498 field_47085 = of("copper_bulb");

    private static class_2498 of(String name) {
        return new class_2498(class_3414.method_47908(class_2960.method_60656("block." + name + ".hit")));
    }
}
