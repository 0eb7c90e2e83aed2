// Stand-in for Fabric API's ColorProviderRegistry (net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry): the colour provider registered for each block.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2248;
import net.minecraft.class_322;

public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();

    private final Map<T, P> providers = new LinkedHashMap<>();

    private ColorProviderRegistry() {
    }

    /** Gives each of the objects this provider; a later registration for an object replaces the earlier one. */
    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T object : objects) providers.put(object, provider);
    }

    /** The provider registered for the object, or null. */
    public P get(T object) {
        return providers.get(object);
    }
}
