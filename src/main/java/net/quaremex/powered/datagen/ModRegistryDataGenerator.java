/*
 * Dynamic registry provider for data generation whose configure method adds nothing to entries, so
 * it contributes no registry data.
 */
package net.quaremex.powered.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_7225;

public class ModRegistryDataGenerator extends FabricDynamicRegistryProvider {
	public ModRegistryDataGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
		super(output, registriesFuture);
	}

	/**
	 * wrapperLookup goes unused here and entries stays empty.
	 */
	@Override
	protected void configure(class_7225.class_7874 wrapperLookup, Entries entries) {
	}

	@Override
	public String method_10321() {
		return "";
	}
}
