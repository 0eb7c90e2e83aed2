// Stand-in for Fabric Loader's Mixin global property service (net.fabricmc.loader.impl.launch.knot
// .MixinStringPropertyService): Mixin's "blackboard", a plain map. Mixin cannot start without one, and the ones
// in the sponge-mixin jar need LaunchWrapper or ModLauncher.
package net.fabricmc.loader.standin;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Named in {@code META-INF/services/org.spongepowered.asm.service.IGlobalPropertyService}. */
public final class StandInGlobalPropertyService implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {
        @Override
        public String toString() {
            return name;
        }
    }

    private final Map<IPropertyKey, Object> properties = new ConcurrentHashMap<>();

    public StandInGlobalPropertyService() {
    }

    @Override
    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) {
        return (T) properties.get(key);
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        Object value = properties.get(key);
        return value != null ? (T) value : defaultValue;
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = properties.get(key);
        return value != null ? value.toString() : defaultValue;
    }
}
