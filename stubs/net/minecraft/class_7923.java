// Stand-in for Minecraft 1.21.1's Registries (net.minecraft.registry.Registries): the static
// registries the mod registers into.
package net.minecraft;

/**
 * Holds only seven of the game's registries, each built here straight from its registry key.
 */
public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60656("sound_event")));
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.BLOCK);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60656("entity_type")));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60656("particle_type")));
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60656("block_entity_type")));
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60656("menu")));
}
