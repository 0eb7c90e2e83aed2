/*
 * Registers an item under the mod's namespace in class_7923.field_41178 and returns the same
 * instance with its own type; load has an empty body.
 */
package net.quaremex.powered.content.item;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.quaremex.powered.Powered;

public class ModItems {
    public static <T extends class_1792> T register(String name, T item) {
        return class_2378.method_10230(class_7923.field_41178, Powered.id(name), item);
    }

    public static void load() {}
}
