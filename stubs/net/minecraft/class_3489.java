// Stand-in for Minecraft 1.21.1's ItemTags (net.minecraft.registry.tag.ItemTags): the item tags the
// mod's recipes use.
package net.minecraft;

public class class_3489 {
    /** WOODEN_SLABS: minecraft:wooden_slabs. */
    public static final class_6862<class_1792> field_15534 = of("wooden_slabs");
    /** PLANKS: minecraft:planks. */
    public static final class_6862<class_1792> field_15537 = of("planks");

    private static class_6862<class_1792> of(String id) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(id));
    }
}
