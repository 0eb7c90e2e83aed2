// Stand-in for the Mixin half of Fabric Loader's Knot launcher (net.fabricmc.loader.impl.launch.knot.Knot,
// KnotClassDelegate and FabricMixinBootstrap): a -javaagent that boots the real sponge-mixin library, adds the
// mixin configs named by every fabric.mod.json on the class path, and runs each class the application class
// loader defines through the Mixin transformer.
package net.fabricmc.loader.standin;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * {@code -javaagent} entry point ({@code Premain-Class} of the agent jar). A mixin that cannot be applied ends the
 * JVM with exit status 1 after printing why: the JVM would otherwise swallow the exception and load the class
 * unmodified.
 */
public final class MixinAgent {
    /**
     * Classes under these prefixes are never transformed: Mixin, ASM, the stand-in itself, its JSON parser and the
     * test runner. (JDK classes never reach the transformer: only the application class loader's classes do.)
     */
    private static final String[] SKIPPED_PREFIXES = {
            "org/spongepowered/", "org/objectweb/asm/", "net/fabricmc/loader/standin/", "blue/endless/jankson/",
            "org/junit/", "junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/",
    };

    private static volatile boolean started;

    private MixinAgent() {
    }

    /** Whether the agent has booted Mixin in this JVM (tests can check they run with the agent). */
    public static boolean isActive() {
        return started;
    }

    public static void premain(String args, Instrumentation instrumentation) {
        start(instrumentation);
    }

    private static synchronized void start(Instrumentation instrumentation) {
        if (started) {
            return;
        }
        ClassLoader appLoader = ClassLoader.getSystemClassLoader();
        IMixinTransformer transformer;
        try {
            Set<String> configs = new LinkedHashSet<>();
            for (ModMetadata mod : ModMetadata.loadAll(appLoader)) {
                configs.addAll(mod.mixinConfigs());
            }
            for (String config : configs) {
                if (appLoader.getResource(config) == null) {
                    throw new IllegalStateException("Mixin config " + config + " named in " + ModMetadata.FILE
                            + " is not on the class path");
                }
            }

            MixinBootstrap.init();
            for (String config : configs) {
                Mixins.addConfiguration(config);
            }
            // Mixin only selects and applies the mixins once the environment has reached DEFAULT (without this they
            // are silently skipped); gotoPhase is package-private, hence the reflection.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

            transformer = StandInMixinService.transformer();
        } catch (Throwable t) {
            throw fail("could not start Mixin", t);
        }
        instrumentation.addTransformer(new Transformer(appLoader, transformer), false);
        started = true;
    }

    /**
     * The JVM's own stderr, as it was when the agent started. Test runners replace {@code System.err} with a
     * buffered capture whose contents are lost when the JVM halts, so fatal errors go here.
     */
    private static final PrintStream STDERR = System.err;

    /** Prints {@code t} and halts the JVM with status 1. Declared to return an error so callers can {@code throw} it. */
    static Error fail(String what, Throwable t) {
        PrintStream err = STDERR;
        synchronized (err) {
            err.println("[stand-in loader] FATAL: " + what);
            t.printStackTrace(err);
            err.flush();
        }
        System.out.flush();
        Runtime.getRuntime().halt(1);
        return new Error(what, t); // not reached
    }

    private static final class Transformer implements ClassFileTransformer {
        private final ClassLoader appLoader;
        private final IMixinTransformer mixin;

        Transformer(ClassLoader appLoader, IMixinTransformer mixin) {
            this.appLoader = appLoader;
            this.mixin = mixin;
        }

        @Override
        public byte[] transform(ClassLoader loader, String internalName, Class<?> classBeingRedefined,
                                ProtectionDomain protectionDomain, byte[] classfileBuffer) {
            if (loader != appLoader || internalName == null || classBeingRedefined != null) {
                return null;
            }
            for (String prefix : SKIPPED_PREFIXES) {
                if (internalName.startsWith(prefix)) {
                    return null;
                }
            }
            String name = internalName.replace('/', '.');
            try {
                byte[] result;
                // One class at a time through Mixin: its transformer is not meant for concurrent use.
                synchronized (this) {
                    result = mixin.transformClassBytes(name, name, classfileBuffer);
                }
                return result == classfileBuffer ? null : result;
            } catch (Throwable t) {
                throw fail("Mixin failed while transforming " + name + " (a mixin that targets it, or a mixin config, is broken)", t);
            }
        }
    }
}
