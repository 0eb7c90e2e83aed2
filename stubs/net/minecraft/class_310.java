// Stand-in for Minecraft 1.21.1's MinecraftClient (net.minecraft.client.MinecraftClient): the one client, holding what the mod's client code reaches through it (the model manager and its atlases, the text renderer).
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    private final class_1092 bakedModelManager = new class_1092();

    private class_310() {
    }

    /** getInstance: the client, made on first use. */
    public static synchronized class_310 method_1551() {
        // The game only returns the client built at startup.
        if (instance == null) instance = new class_310();
        return instance;
    }

    /** getBakedModelManager */
    public class_1092 method_1554() {
        return bakedModelManager;
    }
}
