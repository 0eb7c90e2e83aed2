/*
 * Generates shaped crafting recipes for the mod's blocks during data generation, with one builder
 * chain per block. Each chain sits inside a check of the matching Powered.CONFIG.enabledBlocks
 * flag. A chain binds key characters to ingredients, lays out the pattern rows, attaches unlock
 * criteria and hands the result to the exporter passed to method_10419. A block whose flag is off
 * gets no recipe written, so the generated output follows the config that was loaded when
 * generation ran.
 */
package net.quaremex.powered.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2447;
import net.minecraft.class_3489;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;
import net.quaremex.powered.Powered;
import net.quaremex.powered.content.block.ModBlocks;

/**
 * The output category and count are set on the builder call: method_10436 takes a count (3 for
 * pipes and 6 for rails here), and method_10437 takes none.
 */
public class ModRecipeProvider extends FabricRecipeProvider {
    public ModRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    public void method_10419(class_8790 exporter) {

        // The config is read once into a local, and every enabled check below goes through this
        // same reference.
        final var cfg = Powered.CONFIG;
        // The grid holds six '#', one X and one R, with R in the bottom middle. The unlock
        // criterion tests for the same item that is bound to X, and the criterion name is only a
        // label.
        if (cfg.enabledBlocks.enablePlacer())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.PLACER)
                    .method_10434('R', class_1802.field_8725).method_10434('#', class_2246.field_29031).method_10434('X', class_1802.field_8699)
                    .method_10439("###").method_10439("#X#").method_10439("#R#")
                    .method_10429("has_shovel", method_10426(class_1802.field_8699))
                    .method_10431(exporter);

        // This uses the same layout and ingredients as the placer recipe except for X, so changing
        // either chain leaves the other untouched.
        if (cfg.enabledBlocks.enableHarvester())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.HARVESTER)
                    .method_10434('R', class_1802.field_8725).method_10434('#', class_2246.field_29031).method_10434('X', class_1802.field_8403)
                    .method_10439("###").method_10439("#X#").method_10439("#R#")
                    .method_10429("has_pickaxe", method_10426(class_1802.field_8403))
                    .method_10431(exporter);

        // T is the only key in this recipe bound with method_10433 instead of method_10434, and
        // the grid takes three T, three X, two '#' and one R.
        if (cfg.enabledBlocks.enableTurntable())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.TURNTABLE)
                    .method_10434('R', class_1802.field_8725).method_10434('#', class_2246.field_10445).method_10433('T', class_3489.field_15537).method_10434('X', class_1802.field_27022)
                    .method_10439("TTT").method_10439("XXX").method_10439("#R#")
                    .method_10429("has_redstone", method_10426(class_1802.field_8725))
                    .method_10431(exporter);

        // This two-row pattern uses five '#' and leaves the top middle empty, with category
        // field_40635. The criterion uses method_10420 on the same value that is bound to '#'
        // through method_10433.
        if (cfg.enabledBlocks.enableTrough())
            class_2447.method_10437(class_7800.field_40635, ModBlocks.TROUGH)
                    .method_10433('#', class_3489.field_15534)
                    .method_10439("# #").method_10439("###")
                    .method_10429("has_wood_slab", method_10420(class_3489.field_15534))
                    .method_10431(exporter);

        // One craft yields 3 pipes from six copies of a single item, and because the middle row is
        // three spaces, that row must stay empty for the pattern to match.
        if (cfg.enabledBlocks.enableCopperPipe())
            class_2447.method_10436(class_7800.field_40636, ModBlocks.COPPER_PIPE, 3)
                    .method_10434('#', class_1802.field_27022)
                    .method_10439("###").method_10439("   ").method_10439("###")
                    .method_10429("has_copper_ingot", method_10426(class_1802.field_27022))
                    .method_10431(exporter);

        // Eight X ring a single '#' in the centre, and the experience lantern below uses the same
        // ring with a different centre item.
        if (cfg.enabledBlocks.enableRedstoneLantern())
            class_2447.method_10437(class_7800.field_40635, ModBlocks.REDSTONE_LANTERN)
                    .method_10434('#', class_1802.field_8530).method_10434('X', class_1802.field_8675)
                    .method_10439("XXX").method_10439("X#X").method_10439("XXX")
                    .method_10429("has_redstone_torch", method_10426(class_1802.field_8530))
                    .method_10431(exporter);

        // Only '#' and the criterion differ from the redstone lantern recipe, since X is the same
        // item in both.
        if (cfg.enabledBlocks.enableExperienceLantern())
            class_2447.method_10437(class_7800.field_40635, ModBlocks.EXPERIENCE_LANTERN)
                    .method_10434('#', class_1802.field_8287).method_10434('X', class_1802.field_8675)
                    .method_10439("XXX").method_10439("X#X").method_10439("XXX")
                    .method_10429("has_experience_bottle", method_10426(class_1802.field_8287))
                    .method_10431(exporter);


        // Each craft yields 6 rails with category field_40637, and the criterion checks
        // class_2246.field_10167, which is not one of the four bound keys.
        if (cfg.enabledBlocks.enableCalibratedRail())
            class_2447.method_10436(class_7800.field_40637, ModBlocks.CALIBRATED_RAIL, 6)
                    .method_10434('R', class_1802.field_8725).method_10434('#', class_1802.field_8600).method_10434('X', class_1802.field_8695).method_10434('A', class_1802.field_27063)
                    .method_10439("XAX").method_10439("X#X").method_10439("XRX")
                    .method_10429("has_rail", method_10426(class_2246.field_10167))
                    .method_10431(exporter);

        // Two rows, ' ##' over 'CC ', place two '#' and two C offset by one column, and the
        // criterion checks class_2246.field_29031, which is not one of the bound keys.
        if (cfg.enabledBlocks.enableCrank())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.CRANK)
                    .method_10434('C', class_1802.field_29025).method_10434('#', class_1802.field_8600)
                    .method_10439(" ##").method_10439("CC ")
                    .method_10429("has_cobbled_deepslate", method_10426(class_2246.field_29031))
                    .method_10431(exporter);

        if (cfg.enabledBlocks.enableLatch())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.LATCH)
                    .method_10434('R', class_1802.field_8725).method_10434('#', class_2246.field_10523).method_10434('I', class_2246.field_10340).method_10434('L', class_2246.field_10363)
                    .method_10439(" # ").method_10439("RLR").method_10439("III")
                    .method_10429("has_lever", method_10426(class_2246.field_10363))
                    .method_10431(exporter);

        // This is the latch layout with both R removed, which leaves L alone in the middle row.
        if (cfg.enabledBlocks.enableToggleLatch())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.TOGGLE_LATCH)
                    .method_10434('#', class_2246.field_10523).method_10434('I', class_2246.field_10340).method_10434('L', class_2246.field_10363)
                    .method_10439(" # ").method_10439(" L ").method_10439("III")
                    .method_10429("has_lever", method_10426(class_2246.field_10363))
                    .method_10431(exporter);

        // The pattern is two rows, '#C#' over 'III', and a two-row shaped pattern can match in
        // either the top or the bottom pair of grid rows.
        if (cfg.enabledBlocks.enableExtender())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.EXTENDER)
                    .method_10434('#', class_2246.field_10523).method_10434('I', class_2246.field_10340).method_10434('C', class_1802.field_8557)
                    .method_10439("#C#").method_10439("III")
                    .method_10429("has_clock", method_10426(class_1802.field_8557))
                    .method_10431(exporter);

        // This is the extender's base with R added on the left, and since the row 'RC#' is not
        // symmetric, shaped matching also accepts its left-right mirror.
        if (cfg.enabledBlocks.enableDelayer())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.DELAYER)
                    .method_10434('R', class_1802.field_8725).method_10434('#', class_2246.field_10523).method_10434('I', class_2246.field_10340).method_10434('C', class_1802.field_8557)
                    .method_10439("RC#").method_10439("III")
                    .method_10429("has_clock", method_10426(class_1802.field_8557))
                    .method_10431(exporter);

        if (cfg.enabledBlocks.enableItemFilter())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.ITEM_FILTER)
                    .method_10434('S', class_1802.field_8276).method_10434('I', class_1802.field_8620)
                    .method_10439("ISI").method_10439("I I").method_10439("I I")
                    .method_10429("has_iron_ingot", method_10426(class_1802.field_8620))
                    .method_10431(exporter);

        if (cfg.enabledBlocks.enableItemVault())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.ITEM_VAULT)
                    .method_10434('B', class_2246.field_16328).method_10434('I', class_1802.field_8620)
                    .method_10439("I").method_10439("B").method_10439("I")
                    .method_10429("has_barrel", method_10426(class_2246.field_16328))
                    .method_10429("has_iron_ingot", method_10426(class_1802.field_8620))
                    .method_10431(exporter);

        // The rows GGG, RRQ and '###' use four ingredients, with Q at the right end of the middle
        // row.
        if (cfg.enabledBlocks.enableDetector())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.DETECTOR)
                    .method_10434('Q', class_1802.field_8155).method_10434('R', class_1802.field_8725).method_10434('G', class_1802.field_8695).method_10434('#', class_2246.field_10445)
                    .method_10439("GGG").method_10439("RRQ").method_10439("###")
                    .method_10429("has_quartz", method_10426(class_1802.field_8155))
                    .method_10431(exporter);

        // The accumulator and relayer share R and '#' and differ only in placement: here the R
        // rows are outside, while the relayer puts the '#' rows outside.
        if (cfg.enabledBlocks.enableAccumulator())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.ACCUMULATOR)
                    .method_10434('R', class_1802.field_8725).method_10434('#', class_2246.field_10445)
                    .method_10439("RRR").method_10439("###").method_10439("RRR")
                    .method_10429("has_redstone", method_10426(class_1802.field_8725))
                    .method_10431(exporter);

        if (cfg.enabledBlocks.enableRelayer())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.RELAYER)
                    .method_10434('R', class_1802.field_8725).method_10434('#', class_2246.field_10445)
                    .method_10439("###").method_10439("RRR").method_10439("###")
                    .method_10429("has_redstone", method_10426(class_1802.field_8725))
                    .method_10431(exporter);

        if (cfg.enabledBlocks.enableGearbox())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.GEARBOX)
                    .method_10434('R', class_1802.field_8725).method_10434('I', class_1802.field_8620).method_10434('#', class_2246.field_10445)
                    .method_10439("IRI").method_10439("#I#").method_10439("IRI")
                    .method_10429("has_redstone", method_10426(class_1802.field_8725))
                    .method_10431(exporter);

        // Three R run across the top, L sits in the centre of the middle row and five G fill the
        // remaining slots.
        if (cfg.enabledBlocks.enableResonator())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.RESONATOR)
                    .method_10434('R', class_1802.field_8725).method_10434('L', class_1802.field_8759).method_10434('G', class_1802.field_8695)
                    .method_10439("RRR").method_10439("GLG").method_10439("GGG")
                    .method_10429("has_gold_ingot", method_10426(class_1802.field_8695))
                    .method_10431(exporter);

        // The pattern is two rows, with R between two S above three I.
        if (cfg.enabledBlocks.enableSpikeTrap())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.SPIKE_TRAP)
                    .method_10434('S', class_1802.field_8371).method_10434('I', class_1802.field_8620).method_10434('R', class_1802.field_8725)
                    .method_10439("SRS").method_10439("III")
                    .method_10429("has_iron_sword", method_10426(class_1802.field_8371))
                    .method_10431(exporter);

        // This 2x2 pattern with one ingredient per slot also fits the inventory crafting grid.
        if (cfg.enabledBlocks.enableRedstoneLink())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.REDSTONE_LINK)
                    .method_10434('R', class_1802.field_8725).method_10434('#', class_2246.field_10523).method_10434('A', class_1802.field_27063).method_10434('S', class_2246.field_10340)
                    .method_10439("R#").method_10439("SA")
                    .method_10429("has_amethyst_shard", method_10426(class_1802.field_27063))
                    .method_10431(exporter);

        // '!' works as a key like any other non-space character, and the bottom row RGB places
        // three distinct items in a fixed order.
        if (cfg.enabledBlocks.enableAnalogLamp())
            class_2447.method_10437(class_7800.field_40636, ModBlocks.ANALOG_LAMP)
                    .method_10434('!', class_1802.field_8725).method_10434('#', class_2246.field_10171).method_10434('R', class_1802.field_8264).method_10434('G', class_1802.field_8408).method_10434('B', class_1802.field_8345).
                    method_10439(" ! ").method_10439("!#!").method_10439("RGB")
                    .method_10429("has_glowstone", method_10426(class_2246.field_10171))
                    .method_10431(exporter);
    }
}
