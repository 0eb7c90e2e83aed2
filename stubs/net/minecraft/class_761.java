// Stand-in for Minecraft 1.21.1's WorldRenderer (net.minecraft.client.render.WorldRenderer): only the packed light lookup; nothing is lit in the stand-in, so every position has full sky and block light.
package net.minecraft;

public class class_761 {
    /** Packed light with block light 15 and sky light 15 (the game's LightmapTextureManager.MAX_LIGHT_COORDINATE). */
    public static final int FULL_LIGHT = (15 << 4) | (15 << 20);

    private class_761() {
    }

    /** getLightmapCoordinates(world, pos): block light in bits 4-7, sky light in bits 20-23. */
    public static int method_23794(class_1922 world, class_2338 pos) { // the game takes a BlockRenderView
        // Always full light, unlike the game.
        return FULL_LIGHT;
    }
}
