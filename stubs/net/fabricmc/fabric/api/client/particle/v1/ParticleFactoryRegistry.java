// Stand-in for Fabric API's ParticleFactoryRegistry (net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry): the client factory registered for each particle type.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private final Map<class_2396<?>, PendingParticleFactory<?>> factories = new LinkedHashMap<>();

    private ParticleFactoryRegistry() {
    }

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    /** A factory that needs no sprites. */
    public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) {
        register(type, sprites -> factory);
    }

    /** A factory made once the type's sprites are known. */
    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
        if (type == null) throw new NullPointerException("type");
        factories.put(type, constructor);
    }

    /** Not part of Fabric API: whether the type has a factory. */
    public boolean isRegistered(class_2396<?> type) {
        return factories.containsKey(type);
    }

    /** Not part of Fabric API: every type with a factory, in registration order. */
    public Set<class_2396<?>> getTypes() {
        return Collections.unmodifiableSet(factories.keySet());
    }

    /** Not part of Fabric API: the type's factory made with these sprites, or null when none was registered. */
    @SuppressWarnings("unchecked")
    public <T extends class_2394> class_707<T> createFactory(class_2396<T> type, FabricSpriteProvider sprites) {
        PendingParticleFactory<T> pending = (PendingParticleFactory<T>) factories.get(type);
        return pending == null ? null : pending.create(sprites);
    }

    /**
     * Not part of Fabric API: the type's factory with one sprite, named as the game names a
     * particle's texture ({@code namespace:particle/path}, from the type's registry id).
     */
    public <T extends class_2394> class_707<T> createFactory(class_2396<T> type) {
        class_2960 id = class_7923.field_41180.getId(type);
        if (id == null) throw new IllegalArgumentException("Unregistered particle type " + type);
        return createFactory(type, FabricSpriteProvider.of(class_2960.method_60655(id.getNamespace(), "particle/" + id.getPath())));
    }

    /** Makes a particle factory from the sprites of its type. */
    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
