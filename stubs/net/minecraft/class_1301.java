// Stand-in for Minecraft 1.21.1's EntityPredicates (net.minecraft.predicate.entity.EntityPredicates).
package net.minecraft;

import java.util.function.Predicate;

public class class_1301 {
    /**
     * Dead living entities pass here; the game's isAlive check rejects them.
     */
    public static final Predicate<class_1297> field_6154 = entity -> !entity.method_31481();
}
