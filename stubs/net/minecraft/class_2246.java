// Stand-in for Minecraft 1.21.1's Blocks (net.minecraft.block.Blocks): air and the vanilla blocks the mod
// names, each registered under its vanilla id with its block item (water, lava and powder snow have none,
// as in the game; powder snow's item is the powder snow bucket, made in class_1802). Blocks the tests mine
// carry the game's hardness and sound, and blocks whose state or power the tests read carry it; the others
// are plain blocks of their type. This class never reads class_1802.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248(settings().method_9634().replaceable()));

    public static final class_2248 field_10340 = register("stone", new class_2248(settings().method_9629(1.5f, 6.0f)));
    public static final class_2248 field_10445 = plain("cobblestone");
    public static final class_2248 field_29031 = plain("cobbled_deepslate");
    public static final class_2248 field_10171 = register("glowstone",
            new class_2248(settings().method_9632(0.3f).method_9626(class_2498.field_11537)));

    public static final class_2248 field_10382 = registerWithoutItem("water", new class_2404(class_3612.field_15910, fluid()));
    public static final class_2248 field_10164 = registerWithoutItem("lava", new class_2404(class_3612.LAVA, fluid()));
    public static final class_2248 field_27879 = registerWithoutItem("powder_snow", new class_2248(settings()));

    public static final class_2248 field_10523 = register("redstone_torch", new class_2459(settings()));
    /** REDSTONE_BLOCK: a power source, giving 15 to every side as in the game. */
    public static final class_2248 field_10002 = register("redstone_block",
            new class_2248(settings().method_26236(class_2246::method_26122)) {
                @Override
                protected boolean method_9506(class_2680 state) {
                    return true;
                }

                @Override
                protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
                    return 15;
                }
            });
    public static final class_2248 field_10363 = register("lever", new class_2401(settings()));
    /** COMPARATOR: facing north by default. */
    public static final class_2248 field_10377 = register("comparator", new class_2248(settings()) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2741.field_12481);
        }
    });
    public static final class_2248 field_10524 = plain("redstone_lamp");
    public static final class_2248 field_10615 = register("sticky_piston", new class_2665(settings()));
    /**
     * Plain blocks with no facing or other state, unlike the game's observer, dropper and hopper.
     */
    public static final class_2248 field_10282 = plain("observer");
    public static final class_2248 field_10228 = plain("dropper");
    public static final class_2248 field_10312 = plain("hopper");
    public static final class_2248 field_16328 = plain("barrel");
    public static final class_2248 field_17563 = plain("composter");
    public static final class_2248 field_10453 = plain("iron_trapdoor");
    /**
     * Plain blocks here, not the game's rail blocks with a shape property.
     */
    public static final class_2248 field_10167 = plain("rail");
    public static final class_2248 field_10425 = plain("powered_rail");
    public static final class_2248 field_10567 = plain("pink_glazed_terracotta");
    public static final class_2248 field_22110 = register("soul_lantern", new class_3749(settings()));
    public static final class_2248 field_10414 = plain("damaged_anvil");
    public static final class_2248 field_47079 = plain("waxed_oxidized_copper_bulb");

    /** always: a context predicate that is always true, as in {@code settings.solidBlock(Blocks::always)}. */
    public static boolean method_26113(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }

    /** never: a context predicate that is always false, as in {@code settings.solidBlock(Blocks::never)}. */
    public static boolean method_26122(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }

    /** always: a typed context predicate that is always true, as in {@code settings.allowsSpawning(Blocks::always)}. */
    public static Boolean method_26123(class_2680 state, class_1922 world, class_2338 pos, class_1299<?> type) {
        return true;
    }

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_4970.class_2251 fluid() {
        return settings().replaceable().method_9634().method_9632(100.0f);
    }

    private static class_2248 plain(String id) {
        return register(id, new class_2248(settings()));
    }

    private static <B extends class_2248> B register(String id, B block) {
        registerWithoutItem(id, block);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    private static <B extends class_2248> B registerWithoutItem(String id, B block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }
}
