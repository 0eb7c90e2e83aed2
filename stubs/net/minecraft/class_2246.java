// Stand-in for Minecraft 1.21.1's Blocks (net.minecraft.block.Blocks): air and the vanilla blocks the mod
// names, each registered under its vanilla id with its block item (water and lava have no item, as in the
// game; powder snow's item is the powder snow bucket, made in class_1802). Settings carry the game's
// hardness, tool requirement, sounds and light; blocks whose state the mod can see or turn carry the game's
// state properties, with the game's default values. This class never reads class_1802.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = register("air",
            new class_2248(class_4970.class_2251.method_9637().method_9634().replaceable()));

    /** STONE. */
    public static final class_2248 field_10340 = register("stone",
            new class_2248(stoneLike().method_29292().method_9629(1.5f, 6.0f)));
    /** COBBLESTONE. */
    public static final class_2248 field_10445 = register("cobblestone",
            new class_2248(stoneLike().method_29292().method_9629(2.0f, 6.0f)));
    /** COBBLED_DEEPSLATE. */
    public static final class_2248 field_29031 = register("cobbled_deepslate",
            new class_2248(class_4970.class_2251.method_9637().method_51368(class_2766.field_12653)
                    .method_29292().method_9629(3.5f, 6.0f)));
    /** GLOWSTONE. */
    public static final class_2248 field_10171 = register("glowstone",
            new class_2248(class_4970.class_2251.method_9637().method_9632(0.3f)
                    .method_9626(class_2498.field_11537).method_9631(state -> 15)));

    /** WATER: a fluid block with no item. */
    public static final class_2248 field_10382 = registerWithoutItem("water",
            new class_2404(fluid().method_9631(state -> 0)));
    /** LAVA: a fluid block with no item. */
    public static final class_2248 field_10164 = registerWithoutItem("lava",
            new class_2404(fluid().method_9631(state -> 15)));
    /** POWDER_SNOW: its item is the powder snow bucket (class_1802.field_27876). */
    public static final class_2248 field_27879 = registerWithoutItem("powder_snow",
            new class_2248(class_4970.class_2251.method_9637().method_9632(0.25f)
                    .method_22488().method_26236(class_2246::method_26122)));

    /** REDSTONE_TORCH. */
    public static final class_2248 field_10523 = register("redstone_torch",
            new class_2459(class_4970.class_2251.method_9637().method_9634().method_9618()
                    .method_9631(state -> 7).method_9626(class_2498.field_11547).method_50012(class_3619.field_15971)));
    /** REDSTONE_BLOCK: a power source, giving 15 to every side as in the game. */
    public static final class_2248 field_10002 = register("redstone_block",
            new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(5.0f, 6.0f)
                    .method_9626(class_2498.field_11533).method_26236(class_2246::method_26122)) {
                @Override
                protected boolean method_9506(class_2680 state) {
                    return true;
                }

                @Override
                protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
                    return 15;
                }
            });
    /** LEVER. */
    public static final class_2248 field_10363 = register("lever",
            new class_2401(class_4970.class_2251.method_9637().method_9634().method_9632(0.5f)
                    .method_9626(class_2498.field_11544).method_50012(class_3619.field_15971)));
    /** COMPARATOR: facing north, unpowered by default. */
    public static final class_2248 field_10377 = register("comparator",
            new class_2248(class_4970.class_2251.method_9637().method_9618()
                    .method_9626(class_2498.field_11544).method_50012(class_3619.field_15971)) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12481, class_2350.field_11043)
                            .method_11657(class_2741.field_12484, false));
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12481, class_2741.field_12484);
                }
            });
    /** REDSTONE_LAMP: unlit by default; lit it gives light 15. */
    public static final class_2248 field_10524 = register("redstone_lamp",
            new class_2248(class_4970.class_2251.method_9637().method_9632(0.3f).method_9626(class_2498.field_11537)
                    .method_9631(state -> state.method_11654(class_2741.field_12548) ? 15 : 0)
                    .method_26235(class_2246::method_26123)) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12548, false));
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12548);
                }
            });
    /** STICKY_PISTON. */
    public static final class_2248 field_10615 = register("sticky_piston",
            new class_2665(class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9632(1.5f)
                    .method_26236(class_2246::method_26122).method_50012(class_3619.field_15972)));
    /** OBSERVER: facing south, unpowered by default. */
    public static final class_2248 field_10282 = register("observer",
            new class_2248(stoneLike().method_29292().method_9632(3.0f).method_26236(class_2246::method_26122)) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12525, class_2350.field_11035)
                            .method_11657(class_2741.field_12484, false));
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12525, class_2741.field_12484);
                }
            });
    /** DROPPER: facing north, untriggered by default. */
    public static final class_2248 field_10228 = register("dropper",
            new class_2248(stoneLike().method_29292().method_9632(3.5f)) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12525, class_2350.field_11043)
                            .method_11657(class_2741.TRIGGERED, false));
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12525, class_2741.TRIGGERED);
                }
            });
    /** HOPPER: enabled by default (its own down-or-side facing is not modelled). */
    public static final class_2248 field_10312 = register("hopper",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_29292()
                    .method_9629(3.0f, 4.8f).method_9626(class_2498.field_11533).method_22488()) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12515, true));
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12515);
                }
            });
    /** BARREL: facing north by default. */
    public static final class_2248 field_16328 = register("barrel",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_15996)
                    .method_51368(class_2766.field_12651).method_9632(2.5f).method_9626(class_2498.field_11547)
                    .method_50013()) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12525, class_2350.field_11043));
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12525);
                }
            });
    /** COMPOSTER. */
    public static final class_2248 field_17563 = register("composter",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_15996)
                    .method_51368(class_2766.field_12651).method_9632(0.6f).method_9626(class_2498.field_11547)
                    .method_50013()));
    /** IRON_TRAPDOOR: facing north, unpowered, not waterlogged by default (open and half are not modelled). */
    public static final class_2248 field_10453 = register("iron_trapdoor",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_29292()
                    .method_9632(5.0f).method_9626(class_2498.field_11533).method_22488()) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12481, class_2350.field_11043)
                            .method_11657(class_2741.field_12484, false).method_11657(class_2741.field_12508, false));
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12481, class_2741.field_12484, class_2741.field_12508);
                }
            });
    /** RAIL: north-south, not waterlogged by default. */
    public static final class_2248 field_10167 = register("rail",
            new class_2241(false, rail()) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12507, class_2768.field_12665)
                            .method_11657(field_27096, false));
                }

                @Override
                public class_2769<class_2768> method_9474() {
                    return class_2741.field_12507;
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12507, field_27096);
                }
            });
    /** POWERED_RAIL: north-south, unpowered, not waterlogged by default. */
    public static final class_2248 field_10425 = register("powered_rail",
            new class_2241(true, rail()) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12542, class_2768.field_12665)
                            .method_11657(class_2741.field_12484, false).method_11657(field_27096, false));
                }

                @Override
                public class_2769<class_2768> method_9474() {
                    return class_2741.field_12542;
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12542, class_2741.field_12484, field_27096);
                }
            });
    /** PINK_GLAZED_TERRACOTTA: facing north by default. */
    public static final class_2248 field_10567 = register("pink_glazed_terracotta",
            new class_2248(class_4970.class_2251.method_9637().method_51368(class_2766.field_12653).method_29292()
                    .method_9632(1.4f)) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12481, class_2350.field_11043));
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12481);
                }
            });
    /** SOUL_LANTERN: a lantern giving light 10. */
    public static final class_2248 field_22110 = register("soul_lantern",
            new class_3749(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_51369()
                    .method_29292().method_9632(3.5f).method_9626(class_2498.field_17734).method_9631(state -> 10)
                    .method_22488().method_50012(class_3619.field_15971)));
    /** DAMAGED_ANVIL: facing north by default. */
    public static final class_2248 field_10414 = register("damaged_anvil",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_29292()
                    .method_9629(5.0f, 1200.0f).method_50012(class_3619.field_15972)) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12481, class_2350.field_11043));
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12481);
                }
            });
    /** WAXED_OXIDIZED_COPPER_BULB: unlit, unpowered by default; lit it gives light 4. */
    public static final class_2248 field_47079 = register("waxed_oxidized_copper_bulb",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_25705).method_29292()
                    .method_9629(3.0f, 6.0f).method_9626(class_2498.field_47085)
                    .method_26236(class_2246::method_26122)
                    .method_9631(state -> state.method_11654(class_2741.field_12548) ? 4 : 0)) {
                {
                    method_9590(method_9564().method_11657(class_2741.field_12548, false)
                            .method_11657(class_2741.field_12484, false));
                }

                @Override
                protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                    builder.method_11667(class_2741.field_12548, class_2741.field_12484);
                }
            });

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

    private static class_4970.class_2251 stoneLike() {
        return class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_51368(class_2766.field_12653);
    }

    private static class_4970.class_2251 fluid() {
        return class_4970.class_2251.method_9637().replaceable().method_9634().method_9632(100.0f)
                .method_50012(class_3619.field_15971);
    }

    private static class_4970.class_2251 rail() {
        return class_4970.class_2251.method_9637().method_9634().method_9632(0.7f).method_9626(class_2498.field_11533);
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
