/*
 * Hooks four creative tab entry events so that, whenever a tab's entries are collected, each block
 * enabled in Powered.CONFIG is inserted after a chosen vanilla block. The handlers read the config
 * when they run, not when load registers them, and a block whose flag is off simply gets no entry.
 * Several blocks appear in more than one tab, each gated by the same flag, so one flag shows or
 * hides a block everywhere. Each call to load registers all four handlers again.
 */
package net.quaremex.powered.content.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_2246;
import net.minecraft.class_7706;
import net.quaremex.powered.Powered;
import net.quaremex.powered.PoweredConfig;
import net.quaremex.powered.content.block.ModBlocks;

public class ModCreativeMenuManager {
    /**
     * Each registration pairs one tab id from class_7706 with one handler below, which receives
     * that tab's entry list to edit.
     */
    public static void load() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
                .register(ModCreativeMenuManager::addRedstoneEntries);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
                .register(ModCreativeMenuManager::addFunctionalEntries);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(ModCreativeMenuManager::addToolEntries);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41059)
                .register(ModCreativeMenuManager::addColoredEntries);
    }

    /**
     * Order matters when blocks share an anchor: addAfter inserts directly after the anchor, so of
     * the five blocks placed after class_2246.field_10002, REDSTONE_LINK, added last, ends up
     * first and ACCUMULATOR last.
     */
    private static void addRedstoneEntries(FabricItemGroupEntries e) {
        PoweredConfig cfg = Powered.CONFIG;
        if (cfg.enabledBlocks.enableRedstoneLantern())
            e.addAfter(class_2246.field_10523, ModBlocks.REDSTONE_LANTERN);
        if (cfg.enabledBlocks.enableAccumulator())
            e.addAfter(class_2246.field_10002, ModBlocks.ACCUMULATOR);
        if (cfg.enabledBlocks.enableGearbox())
            e.addAfter(class_2246.field_10002, ModBlocks.GEARBOX);
        if (cfg.enabledBlocks.enableRelayer())
            e.addAfter(class_2246.field_10002, ModBlocks.RELAYER);
        if (cfg.enabledBlocks.enableResonator())
            e.addAfter(class_2246.field_10002, ModBlocks.RESONATOR);
        if (cfg.enabledBlocks.enableRedstoneLink())
            e.addAfter(class_2246.field_10002, ModBlocks.REDSTONE_LINK);
        if (cfg.enabledBlocks.enableLatch())
            e.addAfter(class_2246.field_10377, ModBlocks.LATCH);
        if (cfg.enabledBlocks.enableToggleLatch())
            e.addAfter(class_2246.field_10377, ModBlocks.TOGGLE_LATCH);
        if (cfg.enabledBlocks.enableExtender())
            e.addAfter(class_2246.field_10377, ModBlocks.EXTENDER);
        if (cfg.enabledBlocks.enableDelayer())
            e.addAfter(class_2246.field_10377, ModBlocks.DELAYER);
        if (cfg.enabledBlocks.enableCrank())
            e.addAfter(class_2246.field_10363, ModBlocks.CRANK);
        if (cfg.enabledBlocks.enableTurntable())
            e.addAfter(class_2246.field_10615, ModBlocks.TURNTABLE);
        if (cfg.enabledBlocks.enablePlacer())
            e.addAfter(class_2246.field_10228, ModBlocks.PLACER);
        if (cfg.enabledBlocks.enableHarvester())
            e.addAfter(class_2246.field_10228, ModBlocks.HARVESTER);
        if (cfg.enabledBlocks.enableItemFilter())
            e.addAfter(class_2246.field_10312, ModBlocks.ITEM_FILTER);
        // Only the four waxed pipe variants go into this tab, inserted as one run after the anchor
        // in the order listed.
        if (cfg.enabledBlocks.enableCopperPipe())
            e.addAfter(class_2246.field_10312, ModBlocks.WAXED_COPPER_PIPE, ModBlocks.WAXED_EXPOSED_COPPER_PIPE,
                    ModBlocks.WAXED_WEATHERED_COPPER_PIPE, ModBlocks.WAXED_OXIDIZED_COPPER_PIPE);
        if (cfg.enabledBlocks.enableItemVault())
            e.addAfter(class_2246.field_16328, ModBlocks.ITEM_VAULT);

        if (cfg.enabledBlocks.enableDetector())
            e.addAfter(class_2246.field_10282, ModBlocks.DETECTOR);
        if (cfg.enabledBlocks.enableTrough())
            e.addAfter(class_2246.field_17563, ModBlocks.TROUGH);

        if (cfg.enabledBlocks.enableCalibratedRail())
            e.addAfter(class_2246.field_10425, ModBlocks.CALIBRATED_RAIL);

        if (cfg.enabledBlocks.enableSpikeTrap())
            e.addAfter(class_2246.field_10453, ModBlocks.SPIKE_TRAP);

        if (cfg.enabledBlocks.enableAnalogLamp())
            e.addAfter(class_2246.field_10524, ModBlocks.ANALOG_LAMP);

        if (cfg.enabledBlocks.enableExperienceLantern())
            e.addAfter(class_2246.field_10524, ModBlocks.EXPERIENCE_LANTERN);
    }

    /**
     * Repeats blocks from the redstone tab such as the redstone lantern, trough and item vault,
     * guarded by the same flags, with some given different anchors here.
     */
    private static void addFunctionalEntries(FabricItemGroupEntries e) {
        PoweredConfig cfg = Powered.CONFIG;
        if (cfg.enabledBlocks.enableRedstoneLantern())
            e.addAfter(class_2246.field_22110, ModBlocks.REDSTONE_LANTERN);
        // Unlike the redstone tab, all eight pipe variants are listed here, the four unwaxed ones
        // first, as one contiguous run.
        if (cfg.enabledBlocks.enableCopperPipe())
            e.addAfter(class_2246.field_47079, ModBlocks.COPPER_PIPE, ModBlocks.EXPOSED_COPPER_PIPE,
                    ModBlocks.WEATHERED_COPPER_PIPE, ModBlocks.OXIDIZED_COPPER_PIPE,
                    ModBlocks.WAXED_COPPER_PIPE, ModBlocks.WAXED_EXPOSED_COPPER_PIPE,
                    ModBlocks.WAXED_WEATHERED_COPPER_PIPE, ModBlocks.WAXED_OXIDIZED_COPPER_PIPE);

        if (cfg.enabledBlocks.enableTrough())
            e.addAfter(class_2246.field_17563, ModBlocks.TROUGH);
        if (cfg.enabledBlocks.enableAnalogLamp())
            e.addAfter(class_2246.field_10524, ModBlocks.ANALOG_LAMP);
        // Shares the anchor class_2246.field_22110 with REDSTONE_LANTERN, so this later insert
        // sits between the anchor and the redstone lantern.
        if (cfg.enabledBlocks.enableExperienceLantern())
            e.addAfter(class_2246.field_22110, ModBlocks.EXPERIENCE_LANTERN);
        if (cfg.enabledBlocks.enableSpikeTrap())
            e.addAfter(class_2246.field_10414, ModBlocks.SPIKE_TRAP);
        if (cfg.enabledBlocks.enableItemVault())
            e.addAfter(class_2246.field_16328, ModBlocks.ITEM_VAULT);
    }

    /**
     * These last two tabs each carry a single block, reusing the flag that gates the same block in
     * the redstone tab.
     */
    private static void addToolEntries(FabricItemGroupEntries e) {
        PoweredConfig cfg = Powered.CONFIG;
        if (cfg.enabledBlocks.enableCalibratedRail())
            e.addAfter(class_2246.field_10425, ModBlocks.CALIBRATED_RAIL);
    }

    private static void addColoredEntries(FabricItemGroupEntries e) {
        PoweredConfig cfg = Powered.CONFIG;
        if (cfg.enabledBlocks.enableAnalogLamp())
            e.addAfter(class_2246.field_10567, ModBlocks.ANALOG_LAMP);
    }
}
