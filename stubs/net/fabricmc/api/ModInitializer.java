// Stand-in for Fabric Loader's net.fabricmc.api.ModInitializer (the "main" entrypoint type).
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    /** Runs when the mod is initialized, on both sides. */
    void onInitialize();
}
