// Stand-in for Minecraft 1.21.1's BlockTags (net.minecraft.registry.tag.BlockTags): the block tags the
// mod checks.
package net.minecraft;

public class class_3481 {
    /** DAMPENS_VIBRATIONS: minecraft:dampens_vibrations (wool and carpets). */
    public static final class_6862<class_2248> field_38835 = of("dampens_vibrations");

    /** PICKAXE_MINEABLE: minecraft:mineable/pickaxe. */
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");
    /** RAILS: minecraft:rails. */
    public static final class_6862<class_2248> field_15463 = of("rails");

    private static class_6862<class_2248> of(String id) {
        return class_6862.method_40092(class_7924.BLOCK, class_2960.method_60656(id));
    }
}
