// Stand-in for Fabric Loader's net.fabricmc.api.ClientModInitializer (the "client" entrypoint type).
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    /** Runs when the mod is initialized on the client, after every "main" entrypoint. */
    void onInitializeClient();
}
