/*
 * Fabric data-generation entrypoint that creates a single pack and registers six providers into
 * it. The pack constructs each provider from its constructor reference, so every provider writes
 * into that same pack.
 */
package net.quaremex.powered;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.quaremex.powered.datagen.ModBlockTagProvider;
import net.quaremex.powered.datagen.ModItemTagProvider;
import net.quaremex.powered.datagen.ModLootTableProvider;
import net.quaremex.powered.datagen.ModModelProvider;
import net.quaremex.powered.datagen.ModRecipeProvider;
import net.quaremex.powered.datagen.ModRegistryDataGenerator;

public class PoweredDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

		pack.addProvider(ModBlockTagProvider::new);
		pack.addProvider(ModItemTagProvider::new);
		pack.addProvider(ModLootTableProvider::new);
		pack.addProvider(ModModelProvider::new);
		pack.addProvider(ModRecipeProvider::new);
		pack.addProvider(ModRegistryDataGenerator::new);
	}
}
