// Stand-in for Fabric Loader's net.fabricmc.api.EnvType.
package net.fabricmc.api;

/** The physical side the game runs on. */
public enum EnvType {
    /**
     * Only CLIENT here; Fabric's EnvType also has SERVER.
     */
    CLIENT
}
