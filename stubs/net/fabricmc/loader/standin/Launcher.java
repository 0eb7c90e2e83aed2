// Stand-in for Fabric Loader's launcher (net.fabricmc.loader.impl.launch.knot.KnotClient and the entrypoint
// handling of net.fabricmc.loader.impl.FabricLoaderImpl / EntrypointUtils): reads fabric.mod.json from the class
// path, creates the entrypoints and runs them. Start it with the Mixin agent (-javaagent:...-agent.jar) so the
// mod's mixins are applied.
package net.fabricmc.loader.standin;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Main class of the stand-in game.
 * <ul>
 *     <li>no arguments: every {@code main} entrypoint's {@code onInitialize()}, then every {@code client}
 *     entrypoint's {@code onInitializeClient()}, then {@link #afterStart()};</li>
 *     <li>{@code datagen DIR}: the {@code main} entrypoints, then data generation into DIR for each
 *     {@code fabric-datagen} entrypoint.</li>
 * </ul>
 */
public final class Launcher {
    private static List<ModMetadata> mods;

    private static boolean mainStarted;
    private static boolean clientStarted;

    private Launcher() {
    }

    public static void main(String[] args) {
        if (!MixinAgent.isActive()) {
            System.err.println("[stand-in loader] warning: started without the Mixin agent (-javaagent:...-agent.jar);"
                    + " mixins will not be applied");
        }
        if (args.length == 0) {
            startClient();
            afterStart();
        } else if (args.length == 2 && args[0].equals("datagen")) {
            Path dir = Path.of(args[1]);
            startMain();
            for (ModMetadata mod : mods()) {
                for (String value : mod.entrypoints("fabric-datagen")) {
                    runDatagen(mod, create(mod, "fabric-datagen", value), dir);
                }
            }
        } else {
            System.err.println("usage: Launcher            run the main and client entrypoints");
            System.err.println("       Launcher datagen DIR  run the main entrypoints, then data generation into DIR");
            System.exit(2);
        }
    }

    /** The mods found on the class path (one per {@code fabric.mod.json}), in class path order. */
    private static synchronized List<ModMetadata> mods() {
        if (mods == null) {
            mods = ModMetadata.loadAll(Launcher.class.getClassLoader());
        }
        return mods;
    }

    /** New entrypoint objects for those declared under {@code key} by every mod, in order. */
    private static List<Object> entrypoints(String key) {
        List<Object> created = new ArrayList<>();
        for (ModMetadata mod : mods()) {
            for (String value : mod.entrypoints(key)) {
                created.add(create(mod, key, value));
            }
        }
        return created;
    }

    /**
     * Runs every {@code main} entrypoint's {@code onInitialize()} once; later calls do nothing (after a failed run
     * they run the entrypoints again, which then fail on what the first run registered).
     */
    public static synchronized void startMain() {
        if (mainStarted) return;
        // The first entrypoint that throws stops the rest here; Fabric Loader runs them all, then
        // throws the collected failures.
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        mainStarted = true;
    }

    /** Runs {@link #startMain()}, then every {@code client} entrypoint's {@code onInitializeClient()} once. */
    public static synchronized void startClient() {
        startMain();
        if (clientStarted) return;
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        clientStarted = true;
    }

    /** Called after the main and client entrypoints ran (no-argument start). */
    public static void afterStart() {
        printRegistry("blocks", net.minecraft.class_7923.field_41175);
        printRegistry("items", net.minecraft.class_7923.field_41178);
        printRegistry("block entity types", net.minecraft.class_7923.field_41181);
        printRegistry("screen handlers", net.minecraft.class_7923.field_41187);
        for (net.minecraft.class_1761 tab : net.minecraft.class_7706.groups()) {
            tab.updateEntries();
            List<String> ids = new ArrayList<>();
            for (net.minecraft.class_1799 stack : tab.method_47313()) {
                net.minecraft.class_2960 id = stack.method_7909().getId();
                if (!id.getNamespace().equals("minecraft")) ids.add(id.toString());
            }
            System.out.println("creative tab " + tab.getKey().method_29177() + ": " + String.join(", ", ids));
        }
    }

    /** Prints the ids a mod registered (those outside the minecraft namespace). */
    private static void printRegistry(String title, net.minecraft.class_2378<?> registry) {
        List<String> ids = new ArrayList<>();
        for (net.minecraft.class_2960 id : registry.getIds()) {
            if (!id.getNamespace().equals("minecraft")) ids.add(id.toString());
        }
        System.out.println(title + " (" + ids.size() + "):");
        for (String id : ids) System.out.println("  " + id);
    }

    /** Called once per {@code fabric-datagen} entrypoint by {@code datagen DIR}, after the main entrypoints. */
    private static void runDatagen(ModMetadata mod, Object entrypoint, Path dir) {
        FabricDataGenerator dataGenerator = new FabricDataGenerator(dir, mod.id());
        ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(dataGenerator);
        try {
            List<Path> files = dataGenerator.run();
            System.out.println("[stand-in loader] data generation for " + dataGenerator.getModId() + ": "
                    + files.size() + " files under " + dataGenerator.getOutputPath());
        } catch (IOException e) {
            throw new UncheckedIOException("Data generation into " + dir + " failed", e);
        }
    }

    /** Creates one entrypoint object from its class name, through its public no-argument constructor. */
    private static Object create(ModMetadata mod, String key, String className) {
        try {
            // Only a class name works here; Fabric Loader's default adapter also takes
            // Class::method and Class::field values.
            return Class.forName(className, true, Launcher.class.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new IllegalStateException("Could not create entrypoint " + className + " (" + key + ") of mod " + mod.id(), e);
        }
    }
}
