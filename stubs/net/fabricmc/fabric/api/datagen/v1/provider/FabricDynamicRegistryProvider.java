// Stand-in for Fabric API's FabricDynamicRegistryProvider
// (net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider): lets the mod add entries of data-driven
// registries; the stand-in Entries takes none, so nothing is written.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7403;

public abstract class FabricDynamicRegistryProvider implements class_2405 {
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(class_7225.class_7874 registries, Entries entries);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registriesFuture.thenAccept(registries -> configure(registries, new Entries()));
    }

    /** The registry entries to generate (none can be added in the stand-in). */
    public static final class Entries {
        Entries() {
        }
    }
}
