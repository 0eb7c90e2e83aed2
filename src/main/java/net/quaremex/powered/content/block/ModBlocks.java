/*
 * Registers the mod's blocks as static final fields, each paired with a block item under the same
 * path. Each field builds a configured block and hands it to registerWithItem. That method
 * registers the block through register, then registers a class_1747 wrapping the returned instance
 * through ModItems.register. All the work runs in static initializers, in declaration order, so
 * nothing is registered until some code first touches the class, and the empty load method exists
 * to trigger that. The copper pipe fields come in unwaxed and waxed sets of four, and the two sets
 * reuse the same map colors.
 */
package net.quaremex.powered.content.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2766;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5955;
import net.minecraft.class_7923;
import net.quaremex.powered.Powered;
import net.quaremex.powered.content.block.custom.AccumulatorBlock;
import net.quaremex.powered.content.block.custom.AnalogLampBlock;
import net.quaremex.powered.content.block.custom.CalibratedRailBlock;
import net.quaremex.powered.content.block.custom.CopperPipeBlock;
import net.quaremex.powered.content.block.custom.CrankBlock;
import net.quaremex.powered.content.block.custom.DelayerBlock;
import net.quaremex.powered.content.block.custom.DetectorBlock;
import net.quaremex.powered.content.block.custom.ExperienceLanternBlock;
import net.quaremex.powered.content.block.custom.ExtenderBlock;
import net.quaremex.powered.content.block.custom.GearboxBlock;
import net.quaremex.powered.content.block.custom.HarvesterBlock;
import net.quaremex.powered.content.block.custom.ItemFilterBlock;
import net.quaremex.powered.content.block.custom.ItemVaultBlock;
import net.quaremex.powered.content.block.custom.LatchBlock;
import net.quaremex.powered.content.block.custom.PlacerBlock;
import net.quaremex.powered.content.block.custom.RedstoneLanternBlock;
import net.quaremex.powered.content.block.custom.RedstoneLinkBlock;
import net.quaremex.powered.content.block.custom.RelayerBlock;
import net.quaremex.powered.content.block.custom.ResonatorBlock;
import net.quaremex.powered.content.block.custom.SpikeTrapBlock;
import net.quaremex.powered.content.block.custom.ToggleLatchBlock;
import net.quaremex.powered.content.block.custom.TroughBlock;
import net.quaremex.powered.content.block.custom.TurntableBlock;
import net.quaremex.powered.content.block.custom.WaxedCopperPipeBlock;
import net.quaremex.powered.content.item.ModItems;

/**
 * Holds no instance state; every field is static and assigned once during class initialization, so
 * reading any one of them also runs the registration of all the others.
 */
public class ModBlocks {


    /**
     * PLACER and HARVESTER are built from identical settings chains and differ only in block class
     * and path, so a change meant for both has to be made twice.
     */
    public static final class_2248 PLACER = registerWithItem(
            "placer",
            new PlacerBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_51368(class_2766.field_12653)
                    .method_29292()
                    .method_9632(3.5f)
            )
    );
    public static final class_2248 HARVESTER = registerWithItem(
            "harvester",
            new HarvesterBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_51368(class_2766.field_12653)
                    .method_29292()
                    .method_9632(3.5f)
            )
    );
    /**
     * Unlike the other machine blocks it skips method_29292 and uses 1.5F instead of 3.5f. It also
     * passes field_15972 to method_50012, where the lanterns and redstone components pass
     * field_15971.
     */
    public static final class_2248 TURNTABLE = registerWithItem(
            "turntable",
            new TurntableBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_51368(class_2766.field_12653)
                    .method_9632(1.5F)
                    .method_50012(class_3619.field_15972)
            )
    );

    /**
     * Same chain as PLACER with method_22488 appended; the blank line before the closing
     * parenthesis has no effect.
     */
    public static final class_2248 GEARBOX = registerWithItem(
            "gearbox",
            new GearboxBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_51368(class_2766.field_12653)
                    .method_29292()
                    .method_9632(3.5f)
                    .method_22488()

            )
    );

    /**
     * TROUGH and ITEM_VAULT share the sound field_11547, the instrument field_12651 and the
     * method_50013 call, but differ in map color and strength, 0.6f here against 3.5f.
     */
    public static final class_2248 TROUGH = registerWithItem(
            "trough",
            new TroughBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15996)
                    .method_51368(class_2766.field_12651)
                    .method_9632(0.6f)
                    .method_9626(class_2498.field_11547)
                    .method_50013()
            )
    );

    /**
     * The light function reads the LIT property of each state, so a lit lantern yields 7 and an
     * unlit one 0; LIT is taken from RedstoneLanternBlock, so renaming or removing that property
     * breaks this lambda.
     */
    public static final class_2248 REDSTONE_LANTERN = registerWithItem(
            "redstone_lantern",
            new RedstoneLanternBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16005)
                    .method_51369()
                    .method_29292()
                    .method_9632(3.5f)
                    .method_9626(class_2498.field_17734)
                    .method_9631((state) -> state.method_11654(RedstoneLanternBlock.LIT) ? 7 : 0)
                    .method_22488()
                    .method_50012(class_3619.field_15971)
            )
    );
    /**
     * Here the light level is the FILL property's value itself, so a state with FILL 9 gives 9,
     * and the range FILL allows directly bounds the light this lantern can emit.
     */
    public static final class_2248 EXPERIENCE_LANTERN = registerWithItem(
            "experience_lantern",
            new ExperienceLanternBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16005)
                    .method_51369()
                    .method_29292()
                    .method_9632(3.5f)
                    .method_9626(class_2498.field_17734)
                    .method_9631((state) -> state.method_11654(ExperienceLanternBlock.FILL))
                    .method_22488()
                    .method_50012(class_3619.field_15971)
            )
    );

    /**
     * Sets only method_9634, a strength of 0.7f and a sound, with no map color, instrument or
     * method_29292 call, unlike the machine blocks above.
     */
    public static final class_2248 CALIBRATED_RAIL = registerWithItem(
            "calibrated_rail",
            new CalibratedRailBlock(class_4970.class_2251.method_9637()
                    .method_9634()
                    .method_9632(0.7f)
                    .method_9626(class_2498.field_11533)
            )
    );

    /**
     * Shares the sound and method_50012 argument with the latch-type blocks below, but calls
     * method_9634 instead of method_9618 and sets a strength of 0.5f.
     */
    public static final class_2248 CRANK = registerWithItem(
            "crank",
            new CrankBlock(class_4970.class_2251.method_9637()
                    .method_9634()
                    .method_9632(0.5f)
                    .method_9626(class_2498.field_11544)
                    .method_50012(class_3619.field_15971)
            )
    );
    /**
     * LATCH, TOGGLE_LATCH, EXTENDER and DELAYER use identical settings chains, so they differ only
     * in block class and path; REDSTONE_LINK repeats the same chain and appends method_22488.
     */
    public static final class_2248 LATCH = registerWithItem(
            "latch",
            new LatchBlock(class_4970.class_2251.method_9637()
                    .method_9618()
                    .method_9626(class_2498.field_11544)
                    .method_50012(class_3619.field_15971)
            )
    );
    public static final class_2248 TOGGLE_LATCH = registerWithItem(
            "toggle_latch",
            new ToggleLatchBlock(class_4970.class_2251.method_9637()
                    .method_9618()
                    .method_9626(class_2498.field_11544)
                    .method_50012(class_3619.field_15971)
            )
    );
    public static final class_2248 EXTENDER = registerWithItem(
            "extender",
            new ExtenderBlock(class_4970.class_2251.method_9637()
                    .method_9618()
                    .method_9626(class_2498.field_11544)
                    .method_50012(class_3619.field_15971)
            )
    );
    public static final class_2248 DELAYER = registerWithItem(
            "delayer",
            new DelayerBlock(class_4970.class_2251.method_9637()
                    .method_9618()
                    .method_9626(class_2498.field_11544)
                    .method_50012(class_3619.field_15971)
            )
    );
    public static final class_2248 REDSTONE_LINK = registerWithItem(
            "redstone_link",
            new RedstoneLinkBlock(class_4970.class_2251.method_9637()
                    .method_9618()
                    .method_9626(class_2498.field_11544)
                    .method_50012(class_3619.field_15971)
                    .method_22488()

            )
    );

    /**
     * Uses the two-argument method_9629 with 3f and 4.8f instead of the single-argument
     * method_9632; the only other callers of method_9629 here are RESONATOR and the eight copper
     * pipes.
     */
    public static final class_2248 ITEM_FILTER = registerWithItem(
            "item_filter",
            new ItemFilterBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_29292()
                    .method_9629(3f, 4.8f)
                    .method_9626(class_2498.field_11533)
                    .method_22488()

            )
    );
    /**
     * Uses map color field_16017 where TROUGH uses field_15996, and a strength of 3.5f where
     * TROUGH uses 0.6f.
     */
    public static final class_2248 ITEM_VAULT = registerWithItem(
            "item_vault",
            new ItemVaultBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16017)
                    .method_51368(class_2766.field_12651)
                    .method_9632(3.5f)
                    .method_9626(class_2498.field_11547)
                    .method_50013()
            )
    );

    /**
     * Light follows the POWER property one to one, so a state with POWER 12 gives light 12 and
     * POWER 0 gives none. This chain sets no map color, method_29292 or instrument.
     */
    public static final class_2248 ANALOG_LAMP = registerWithItem(
            "analog_lamp",
            new AnalogLampBlock(class_4970.class_2251.method_9637()
                    .method_9631(state -> state.method_11654(AnalogLampBlock.POWER))
                    .method_9632(0.3F)
                    .method_9626(class_2498.field_11537)
                    .method_26235((state, world, pos, type) -> {
                        // The lambda only forwards its four arguments to class_2246.method_26123,
                        // so it behaves the same as passing that method reference, the way the
                        // blocks below pass method_26122.
                        return class_2246.method_26123(state, world, pos, type);
                    })
            )
    );
    /**
     * DETECTOR, ACCUMULATOR and RELAYER share one settings chain, including the method_26236
     * predicate class_2246::method_26122, and differ only in block class and path.
     */
    public static final class_2248 DETECTOR = registerWithItem(
            "detector",
            new DetectorBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_51368(class_2766.field_12653)
                    .method_9632(3.0f)
                    .method_29292()
                    .method_26236(class_2246::method_26122)
            )
    );
    public static final class_2248 ACCUMULATOR = registerWithItem(
            "accumulator",
            new AccumulatorBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_51368(class_2766.field_12653)
                    .method_9632(3.0f)
                    .method_29292()
                    .method_26236(class_2246::method_26122)
            )
    );
    public static final class_2248 RELAYER = registerWithItem(
            "relayer",
            new RelayerBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_51368(class_2766.field_12653)
                    .method_9632(3.0f)
                    .method_29292()
                    .method_26236(class_2246::method_26122)
            )
    );

    /**
     * Uses map color field_15994, the strength pair 5.0f and 6.0f, and sound field_47085, while
     * keeping the same method_26236 predicate as the three blocks above.
     */
    public static final class_2248 RESONATOR = registerWithItem(
            "resonator",
            new ResonatorBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15994)
                    .method_29292()
                    .method_9629(5.0f, 6.0f)
                    .method_9626(class_2498.field_47085)
                    .method_26236(class_2246::method_26122)
            )
    );


    /**
     * Shares map color and instrument with the other machine blocks and sets strength 4.0f. Its
     * method_26236 predicate is class_2246::method_26113 rather than the method_26122 used by
     * DETECTOR, ACCUMULATOR, RELAYER and RESONATOR.
     */
    public static final class_2248 SPIKE_TRAP = registerWithItem(
            "spike_trap",
            new SpikeTrapBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_9626(class_2498.field_11533)
                    .method_51368(class_2766.field_12653)
                    .method_9632(4.0f)
                    .method_29292()
                    .method_26236(class_2246::method_26113)
            )
    );



    /////////////
    ////PIPES////
    /////////////
    public static final class_2248 COPPER_PIPE = registerWithItem(
            "copper_pipe",
            new CopperPipeBlock(
                    class_5955.class_5811.field_28704,
                    class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15987)
                    .method_51369()
                    .method_29292()
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_27204)
                    .method_22488()
            )
    );
    /**
     * Each unwaxed pipe passes its own class_5955.class_5811 constant as the first constructor
     * argument, together with a matching map color. Apart from those two values, the four unwaxed
     * chains are identical.
     */
    public static final class_2248 EXPOSED_COPPER_PIPE = registerWithItem(
            "exposed_copper_pipe",
            new CopperPipeBlock(
                    class_5955.class_5811.field_28705,
                    class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15988)
                    .method_51369()
                    .method_29292()
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_27204)
                    .method_22488()
            )
    );
    /**
     * Constant field_28706 pairs with map color field_25706 here, and WAXED_WEATHERED_COPPER_PIPE
     * reuses that same map color.
     */
    public static final class_2248 WEATHERED_COPPER_PIPE = registerWithItem(
            "weathered_copper_pipe",
            new CopperPipeBlock(
                    class_5955.class_5811.field_28706,
                    class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_25706)
                    .method_51369()
                    .method_29292()
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_27204)
                    .method_22488()
            )
    );
    /**
     * Constant field_28707 pairs with map color field_25705, which WAXED_OXIDIZED_COPPER_PIPE
     * reuses.
     */
    public static final class_2248 OXIDIZED_COPPER_PIPE = registerWithItem(
            "oxidized_copper_pipe",
            new CopperPipeBlock(
                    class_5955.class_5811.field_28707,
                    class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_25705)
                    .method_51369()
                    .method_29292()
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_27204)
                    .method_22488()
            )
    );

    /**
     * Waxed pipes take no class_5811 constant, so WaxedCopperPipeBlock receives only settings, and
     * the four waxed fields differ only in map color and path. This one uses field_15987, the same
     * color as COPPER_PIPE.
     */
    public static final class_2248 WAXED_COPPER_PIPE = registerWithItem(
            "waxed_copper_pipe",
            new WaxedCopperPipeBlock(
                    class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15987)
                    .method_51369()
                    .method_29292()
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_27204)
                    .method_22488()
            )
    );
    /**
     * Map color field_15988 matches EXPOSED_COPPER_PIPE; the rest of the chain equals the other
     * waxed pipes.
     */
    public static final class_2248 WAXED_EXPOSED_COPPER_PIPE = registerWithItem(
            "waxed_exposed_copper_pipe",
            new WaxedCopperPipeBlock(
                    class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15988)
                    .method_51369()
                    .method_29292()
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_27204)
                    .method_22488()
            )
    );
    /**
     * Map color field_25706 matches WEATHERED_COPPER_PIPE; the rest of the chain equals the other
     * waxed pipes.
     */
    public static final class_2248 WAXED_WEATHERED_COPPER_PIPE = registerWithItem(
            "waxed_weathered_copper_pipe",
            new WaxedCopperPipeBlock(
                    class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_25706)
                    .method_51369()
                    .method_29292()
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_27204)
                    .method_22488()
            )
    );
    /**
     * Only the indentation differs from the other waxed chains; the calls and arguments are the
     * same apart from map color field_25705, shared with OXIDIZED_COPPER_PIPE.
     */
    public static final class_2248 WAXED_OXIDIZED_COPPER_PIPE = registerWithItem(
            "waxed_oxidized_copper_pipe",
            new WaxedCopperPipeBlock(
                    class_4970.class_2251.method_9637()
                            .method_31710(class_3620.field_25705)
                            .method_51369()
                            .method_29292()
                            .method_9629(3.0f, 6.0f)
                            .method_9626(class_2498.field_27204)
                            .method_22488()
            )
    );


    /**
     * Registers the block under the id Powered.id builds from path. It passes
     * class_7923.field_41175, that id and the block to class_2378.method_10230, and returns the
     * result typed as T so callers keep the concrete block class.
     */
    public static <T extends class_2248> T register(String path, T block) {
        return class_2378.method_10230(class_7923.field_41175, Powered.id(path), block);
    }
    /**
     * The block is registered before the item is built, so the class_1747 wraps the instance that
     * register returned, and the block and item share one path string. The method returns the
     * block, not the item, which is why every field above has block type.
     */
    public static <T extends class_2248> T registerWithItem(String path, T block, class_1792.class_1793 settings) {
        T registered = register(path, block);
        // The value ModItems.register returns is discarded, so this class keeps no reference to
        // the item it creates.
        ModItems.register(path, new class_1747(registered, settings));
        return registered;
    }

    /**
     * Overload that supplies a new class_1792.class_1793 with nothing set on it; every field in
     * this class goes through this overload, so all their items use default item settings.
     */
    public static <T extends class_2248> T registerWithItem(String path, T block) {
        return registerWithItem(path, block, new class_1792.class_1793());
    }

    /**
     * Calling it does nothing except force class initialization if that has not happened yet,
     * which runs every field initializer above and so performs all the registrations; later calls
     * have no effect.
     */
    public static void load(){}
}
