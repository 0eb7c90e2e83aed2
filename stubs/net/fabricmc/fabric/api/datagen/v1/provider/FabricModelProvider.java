// Stand-in for Fabric API's FabricModelProvider (net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider): runs
// the block state and item model generators; the stand-in generators hold no models, so nothing is written.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7403;

public abstract class FabricModelProvider implements class_2405 {
    public FabricModelProvider(FabricDataOutput output) {
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        generateBlockStateModels(new class_4910());
        generateItemModels(new class_4915());
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String method_10321() {
        return "Model Definitions";
    }
}
