// Stand-in for Fabric API's FabricTagProvider (net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider) with the
// part of Minecraft 1.21.1's TagProvider (net.minecraft.data.server.tag.TagProvider) the mod overrides: collects the
// tags configure declares and writes each as data/<namespace>/tags/<registry>/<path>.json
// ({"replace": false, "values": [...]}, values in the order added).
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public abstract class FabricTagProvider<T> implements class_2405 {
    protected final FabricDataOutput output;
    protected final class_5321<? extends class_2378<T>> registryRef;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_2960, FabricTagBuilder> builders = new LinkedHashMap<>();

    public FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryRef,
                             CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registryRef = registryRef;
        this.registriesFuture = registriesFuture;
    }

    /** TagProvider.configure: declares the tags through {@link #getOrCreateTagBuilder}. */
    protected abstract void method_10514(class_7225.class_7874 registries);

    /** The registry key of an element, which {@link FabricTagBuilder#add(Object)} writes. */
    protected class_5321<T> reverseLookup(T element) {
        // Always throws in this stub; Fabric's default first looks the element up in the built-in
        // registry of registryRef.
        throw new UnsupportedOperationException("Adding elements by value is not supported for " + registryRef.method_29177()
                + " tags; add them by id");
    }

    /** The builder of the tag, made empty on first request. */
    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag.id(), id -> new FabricTagBuilder());
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registriesFuture.thenCompose(registries -> {
            builders.clear();
            method_10514(registries);
            String folder = "tags/" + registryRef.method_29177().getPath();
            List<CompletableFuture<?>> writes = new ArrayList<>();
            builders.forEach((id, builder) ->
                    writes.add(class_2405.writeJson(writer, builder.toJson(), output.resolveJson(folder, id))));
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String method_10321() {
        return "Tags for " + registryRef.method_29177();
    }

    /** The entries of one tag. */
    public final class FabricTagBuilder {
        private final List<Object> values = new ArrayList<>();

        private FabricTagBuilder() {
        }

        /** Adds a registered element (written by its id). */
        public FabricTagBuilder add(T element) {
            return add(reverseLookup(element).method_29177());
        }

        /** Adds the element with this id, which must exist when the tag loads. */
        public FabricTagBuilder add(class_2960 id) {
            values.add(id.toString());
            return this;
        }

        private Map<String, Object> toJson() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("replace", false);
            json.put("values", List.copyOf(values));
            return json;
        }
    }

    /** Block tags, adding blocks by value. */
    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.BLOCK, registriesFuture);
        }

        @Override
        protected class_5321<class_2248> reverseLookup(class_2248 element) {
            class_2960 id = class_7923.field_41175.getId(element);
            if (id == null) throw new IllegalStateException("Block " + element + " is not registered");
            return class_5321.method_29179(class_7924.BLOCK, id);
        }
    }

    /** Item tags, adding items by id. */
    public abstract static class ItemTagProvider extends FabricTagProvider<class_1792> {
        /**
         * No reverseLookup override here, so add(item) throws; Fabric's item tag provider adds
         * items by value.
         */
        public ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.field_41197, registriesFuture);
        }
    }
}
