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
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main class of the stand-in game.
 * <ul>
 *     <li>no arguments: every {@code main} entrypoint's {@code onInitialize()}, then every {@code client}
 *     entrypoint's {@code onInitializeClient()}, then {@link #afterStart()};</li>
 *     <li>{@code datagen DIR}: the {@code main} entrypoints, then {@link #runDatagen(Object, Path)} for each
 *     {@code fabric-datagen} entrypoint.</li>
 * </ul>
 */
public final class Launcher {
    private static List<ModMetadata> mods;
    private static final Map<String, List<Object>> ENTRYPOINTS = new HashMap<>();

    private static boolean mainStarted;
    private static RuntimeException mainFailure;
    private static boolean clientStarted;
    private static RuntimeException clientFailure;

    private Launcher() {
    }

    public static void main(String[] args) {
        if (!MixinAgent.isActive()) {
            System.err.println("[stand-in loader] warning: started without the Mixin agent (-javaagent:...-agent.jar);"
                    + " mixins will not be applied");
        }
        if (args.length == 0) {
            startMain();
            startClient();
            afterStart();
        } else if (args.length == 2 && args[0].equals("datagen")) {
            Path dir = Path.of(args[1]);
            startMain();
            List<Object> generators = entrypoints("fabric-datagen");
            if (generators.isEmpty()) {
                System.err.println("[stand-in loader] no fabric-datagen entrypoint in " + ModMetadata.FILE);
                System.exit(1);
            }
            for (Object generator : generators) {
                runDatagen(generator, dir);
            }
        } else {
            System.err.println("usage: Launcher            run the main and client entrypoints");
            System.err.println("       Launcher datagen DIR  run the main entrypoints, then data generation into DIR");
            System.exit(2);
        }
    }

    /** The mods found on the class path (one per {@code fabric.mod.json}), in class path order. */
    public static synchronized List<ModMetadata> mods() {
        if (mods == null) {
            mods = ModMetadata.loadAll(Launcher.class.getClassLoader());
        }
        return mods;
    }

    /**
     * The entrypoint objects declared under {@code key} by every mod, in order. Each is created once (on the first
     * call for its key) and the same objects are returned afterwards, as Fabric Loader does.
     */
    public static synchronized List<Object> entrypoints(String key) {
        List<Object> objects = ENTRYPOINTS.get(key);
        if (objects == null) {
            List<Object> created = new ArrayList<>();
            for (ModMetadata mod : mods()) {
                for (String value : mod.entrypoints(key)) {
                    created.add(create(mod, key, value));
                }
            }
            objects = Collections.unmodifiableList(created);
            ENTRYPOINTS.put(key, objects);
        }
        return objects;
    }

    /**
     * Runs every {@code main} entrypoint's {@code onInitialize()} once. Later calls do nothing (if the first run
     * failed, they throw again).
     */
    public static synchronized void startMain() {
        if (mainStarted) {
            if (mainFailure != null) {
                throw new IllegalStateException("The main entrypoints failed earlier", mainFailure);
            }
            return;
        }
        mainStarted = true;
        try {
            for (Object entrypoint : entrypoints("main")) {
                if (!(entrypoint instanceof ModInitializer initializer)) {
                    throw new IllegalStateException("main entrypoint " + entrypoint.getClass().getName()
                            + " does not implement " + ModInitializer.class.getName());
                }
                initializer.onInitialize();
            }
        } catch (RuntimeException | Error e) {
            mainFailure = e instanceof RuntimeException re ? re : new IllegalStateException(e);
            throw e;
        }
    }

    /**
     * Runs {@link #startMain()}, then every {@code client} entrypoint's {@code onInitializeClient()} once. Later
     * calls do nothing (if the first run failed, they throw again).
     */
    public static synchronized void startClient() {
        startMain();
        if (clientStarted) {
            if (clientFailure != null) {
                throw new IllegalStateException("The client entrypoints failed earlier", clientFailure);
            }
            return;
        }
        clientStarted = true;
        try {
            for (Object entrypoint : entrypoints("client")) {
                if (!(entrypoint instanceof ClientModInitializer initializer)) {
                    throw new IllegalStateException("client entrypoint " + entrypoint.getClass().getName()
                            + " does not implement " + ClientModInitializer.class.getName());
                }
                initializer.onInitializeClient();
            }
        } catch (RuntimeException | Error e) {
            clientFailure = e instanceof RuntimeException re ? re : new IllegalStateException(e);
            throw e;
        }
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
    public static void runDatagen(Object entrypoint, Path dir) {
        if (!(entrypoint instanceof DataGeneratorEntrypoint generator)) {
            throw new IllegalStateException("fabric-datagen entrypoint " + entrypoint.getClass().getName()
                    + " does not implement " + DataGeneratorEntrypoint.class.getName());
        }
        FabricDataGenerator dataGenerator = new FabricDataGenerator(dir, datagenModId(entrypoint));
        generator.onInitializeDataGenerator(dataGenerator);
        try {
            List<Path> files = dataGenerator.run();
            System.out.println("[stand-in loader] data generation for " + dataGenerator.getModId() + ": "
                    + files.size() + " files under " + dataGenerator.getOutputPath());
        } catch (IOException e) {
            throw new UncheckedIOException("Data generation into " + dir + " failed", e);
        }
    }

    /** The id of the mod that declares this object as a {@code fabric-datagen} entrypoint. */
    private static String datagenModId(Object entrypoint) {
        String className = entrypoint.getClass().getName();
        for (ModMetadata mod : mods()) {
            for (String value : mod.entrypoints("fabric-datagen")) {
                if (value.equals(className) || value.startsWith(className + "::")) {
                    return mod.id();
                }
            }
        }
        throw new IllegalStateException("No mod declares " + className + " as a fabric-datagen entrypoint");
    }

    /**
     * Creates one entrypoint object from its {@code fabric.mod.json} value: a class name (a new instance from its
     * public no-argument constructor) or {@code pkg.Class::field} (the value of a static field).
     */
    private static Object create(ModMetadata mod, String key, String value) {
        String className = value;
        String member = null;
        int sep = value.indexOf("::");
        if (sep >= 0) {
            className = value.substring(0, sep);
            member = value.substring(sep + 2);
        }
        String where = "entrypoint \"" + value + "\" (" + key + ") of mod " + mod.id();
        try {
            Class<?> type = Class.forName(className, true, Launcher.class.getClassLoader());
            if (member == null) {
                return type.getDeclaredConstructor().newInstance();
            }
            Field field = type.getDeclaredField(member);
            if (!Modifier.isStatic(field.getModifiers())) {
                throw new IllegalStateException(where + ": field " + member + " is not static");
            }
            field.setAccessible(true);
            Object object = field.get(null);
            if (object == null) {
                throw new IllegalStateException(where + ": field " + member + " is null");
            }
            return object;
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Could not create " + where, e.getCause());
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new IllegalStateException("Could not create " + where, e);
        }
    }
}
