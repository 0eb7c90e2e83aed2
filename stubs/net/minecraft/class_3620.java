// Stand-in for Minecraft 1.21.1's MapColor (net.minecraft.block.MapColor): a block's colour on maps,
// with the game's id and RGB value.
package net.minecraft;

public final class class_3620 {
    /** CLEAR: no colour (air, glass-like blocks). */
    public static final class_3620 CLEAR = new class_3620(0, 0x000000);
    /** IRON_GRAY. */
    public static final class_3620 field_16005 = new class_3620(6, 0xA7A7A7);
    /** STONE_GRAY. */
    public static final class_3620 field_16023 = new class_3620(11, 0x707070);
    /** OAK_TAN. */
    public static final class_3620 field_15996 = new class_3620(13, 0x8F7748);
    /** ORANGE. */
    public static final class_3620 field_15987 = new class_3620(15, 0xD87F33);
    /** GOLD. */
    public static final class_3620 field_15994 = new class_3620(30, 0xFAEE4D);
    /** SPRUCE_BROWN. */
    public static final class_3620 field_16017 = new class_3620(34, 0x815631);
    /** TERRACOTTA_LIGHT_GRAY. */
    public static final class_3620 field_15988 = new class_3620(44, 0x876B62);
    /** TEAL. */
    public static final class_3620 field_25705 = new class_3620(56, 0x167E86);
    /** DARK_AQUA. */
    public static final class_3620 field_25706 = new class_3620(57, 0x3A8E8C);

    public final int id;
    public final int color;

    private class_3620(int id, int color) {
        this.id = id;
        this.color = color;
    }

    @Override
    public String toString() {
        return "MapColor{" + id + "}";
    }
}
