// Stand-in for Minecraft 1.21.1's RegistryKeys (net.minecraft.registry.RegistryKeys).
package net.minecraft;

/**
 * Holds only four of the game's registry keys.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_2248>> BLOCK = class_5321.ofRegistry(class_2960.method_60656("block"));
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry(class_2960.method_60656("item"));
    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.ofRegistry(class_2960.method_60656("damage_type"));
    public static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry(class_2960.method_60656("item_group"));
}
