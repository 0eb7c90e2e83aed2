// Stand-in for Minecraft 1.21.1's HandledScreens (net.minecraft.client.gui.screen.ingame.HandledScreens): the screen provider registered for each screen handler type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new LinkedHashMap<>();

    private class_3929() {
    }

    /** register(type, provider): registering a type twice is an error, as in the game. */
    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null) {
            throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
        }
    }

    /** Not part of the game: the provider registered for the type, or null. */
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> class_3930<M, ? extends class_465<M>> getProvider(class_3917<M> type) {
        return (class_3930<M, ? extends class_465<M>>) PROVIDERS.get(type);
    }

    /**
     * Not part of the game's API, though the game does the same when the server opens a screen:
     * builds the screen for the handler through the type's provider and initialises it for the
     * client at the given size.
     */
    public static <M extends class_1703> class_465<M> open(class_3917<M> type, M handler, class_1661 inventory,
                                                           class_2561 title, int width, int height) {
        class_3930<M, ? extends class_465<M>> provider = getProvider(type);
        // The game logs a warning and opens nothing where this throws.
        if (provider == null) throw new IllegalStateException("No screen registered for " + type);
        class_465<M> screen = provider.method_17543(handler, inventory, title);
        screen.method_25423(class_310.method_1551(), width, height);
        return screen;
    }

    /** Stand-in for HandledScreens.Provider: makes the screen of a handler. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        /** create(handler, playerInventory, title) */
        U method_17543(T handler, class_1661 playerInventory, class_2561 title);
    }
}
