// Stand-in for Minecraft 1.21.1's MapColor (net.minecraft.block.MapColor): the map colours the mod's block
// settings name; nothing here draws maps, so they carry no value.
package net.minecraft;

public final class class_3620 {
    /** IRON_GRAY. */
    public static final class_3620 field_16005 = new class_3620();
    /** STONE_GRAY. */
    public static final class_3620 field_16023 = new class_3620();
    /** OAK_TAN. */
    public static final class_3620 field_15996 = new class_3620();
    /** ORANGE. */
    public static final class_3620 field_15987 = new class_3620();
    /** GOLD. */
    public static final class_3620 field_15994 = new class_3620();
    /** SPRUCE_BROWN. */
    public static final class_3620 field_16017 = new class_3620();
    /** TERRACOTTA_LIGHT_GRAY. */
    public static final class_3620 field_15988 = new class_3620();
    /** TEAL. */
    public static final class_3620 field_25705 = new class_3620();
    /** DARK_AQUA. */
    public static final class_3620 field_25706 = new class_3620();

    private class_3620() {
    }
}
