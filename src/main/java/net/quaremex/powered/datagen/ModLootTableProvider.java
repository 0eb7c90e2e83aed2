/*
 * Supplies block loot tables for data generation by passing each of thirty ModBlocks entries to
 * method_46025 inside method_10379. Unlike the recipe provider, nothing here checks
 * Powered.CONFIG, so every listed block gets a table whatever the enabled-block settings are.
 */
package net.quaremex.powered.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_7225;
import net.quaremex.powered.content.block.ModBlocks;

public class ModLootTableProvider extends FabricBlockLootTableProvider {
    /**
     * The registry lookup future goes straight to the parent, and nothing here waits on it.
     */
    public ModLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void method_10379() {
        method_46025(ModBlocks.HARVESTER);
        method_46025(ModBlocks.PLACER);
        method_46025(ModBlocks.TURNTABLE);
        method_46025(ModBlocks.TROUGH);
        method_46025(ModBlocks.REDSTONE_LANTERN);
        method_46025(ModBlocks.EXPERIENCE_LANTERN);
        method_46025(ModBlocks.CALIBRATED_RAIL);
        method_46025(ModBlocks.CRANK);
        method_46025(ModBlocks.LATCH);
        method_46025(ModBlocks.TOGGLE_LATCH);
        method_46025(ModBlocks.EXTENDER);
        method_46025(ModBlocks.DELAYER);
        method_46025(ModBlocks.ITEM_FILTER);
        method_46025(ModBlocks.ITEM_VAULT);
        method_46025(ModBlocks.REDSTONE_LINK);
        method_46025(ModBlocks.ANALOG_LAMP);
        method_46025(ModBlocks.DETECTOR);
        method_46025(ModBlocks.ACCUMULATOR);
        method_46025(ModBlocks.RELAYER);
        method_46025(ModBlocks.GEARBOX);
        method_46025(ModBlocks.RESONATOR);
        method_46025(ModBlocks.SPIKE_TRAP);
        // Each of the eight pipe variants (four plain and four waxed) takes its own call, and a
        // variant left off this list gets no table from this provider.
        method_46025(ModBlocks.COPPER_PIPE);
        method_46025(ModBlocks.EXPOSED_COPPER_PIPE);
        method_46025(ModBlocks.WEATHERED_COPPER_PIPE);
        method_46025(ModBlocks.OXIDIZED_COPPER_PIPE);
        method_46025(ModBlocks.WAXED_COPPER_PIPE);
        method_46025(ModBlocks.WAXED_EXPOSED_COPPER_PIPE);
        method_46025(ModBlocks.WAXED_WEATHERED_COPPER_PIPE);
        method_46025(ModBlocks.WAXED_OXIDIZED_COPPER_PIPE);
    }
}
