// Stand-in for Fabric API's FabricDataGenerator (net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator): collects
// packs of data providers from the fabric-datagen entrypoint, then runs every provider in order, writing the files
// under the output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import net.minecraft.class_2405;
import net.minecraft.class_7225;

public final class FabricDataGenerator {
    private final Path outputPath;
    private final String modId;
    /**
     * Completed at once with a fixed value; in Fabric this future holds the game's registries.
     */
    private final CompletableFuture<class_7225.class_7874> registriesFuture =
            CompletableFuture.completedFuture(class_7225.class_7874.STATIC);
    private final List<Pack> packs = new ArrayList<>();

    /**
     * @param outputPath the folder generated files go under (as {@code data/<namespace>/...})
     * @param modId      the mod the generated data is for
     */
    public FabricDataGenerator(Path outputPath, String modId) {
        this.outputPath = outputPath.toAbsolutePath().normalize();
        this.modId = modId;
    }

    /** A pack whose files go straight under the output folder, as the mod's own resources. */
    public Pack createPack() {
        Pack pack = new Pack(new FabricDataOutput(outputPath));
        packs.add(pack);
        return pack;
    }

    public String getModId() {
        return modId;
    }

    public Path getOutputPath() {
        return outputPath;
    }

    /**
     * Runs every provider of every pack, in the order they were added, and returns the files written (relative to the
     * output folder, in the order written). Files of earlier runs that this run does not write are left in place.
     */
    public List<Path> run() throws IOException {
        Set<Path> written = new LinkedHashSet<>();
        for (Pack pack : packs) {
            for (class_2405 provider : pack.providers) {
                int before = written.size();
                try {
                    provider.method_10319(new OutputWriter(written)).join();
                } catch (CompletionException e) {
                    if (e.getCause() instanceof UncheckedIOException io) throw io.getCause();
                    throw e;
                }
                System.out.println("[datagen] " + provider.method_10321() + ": " + (written.size() - before) + " files");
            }
        }
        return List.copyOf(written);
    }

    /** Writes files under the output folder, refusing a second write of the same file within the run. */
    private final class OutputWriter implements net.minecraft.class_7403 {
        private final Set<Path> written;

        OutputWriter(Set<Path> written) {
            this.written = written;
        }

        @Override
        public void method_44123(Path path, byte[] data) throws IOException {
            Path target = path.toAbsolutePath().normalize();
            if (!target.startsWith(outputPath)) {
                throw new IllegalStateException("Generated file " + path + " is outside " + outputPath);
            }
            if (!written.add(outputPath.relativize(target))) {
                throw new IllegalStateException("Duplicate generated file " + target);
            }
            Files.createDirectories(target.getParent());
            Files.write(target, data);
        }
    }

    /** A set of providers sharing one output (Fabric's data pack of the mod). */
    public final class Pack {
        private final FabricDataOutput output;
        private final List<class_2405> providers = new ArrayList<>();

        private Pack(FabricDataOutput output) {
            this.output = output;
        }

        /** Creates the provider for this pack's output and adds it; providers run in the order added. */
        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        /** As {@link #addProvider(Factory)}, for a provider that also takes the registries. */
        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            return addProvider(out -> factory.create(out, registriesFuture));
        }

        @FunctionalInterface
        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
