// Stand-in for Fabric Loader's Mixin service (net.fabricmc.loader.impl.launch.knot.MixinServiceKnot): connects
// the real sponge-mixin library to the stand-in launcher. Class bytes come from the system class loader's
// resources, so Mixin can inspect a class without loading it.
package net.fabricmc.loader.standin;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;

/** The Mixin service of the stand-in loader; named in {@code META-INF/services/org.spongepowered.asm.service.IMixinService}. */
public final class StandInMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    public static final String NAME = "Powered stand-in loader";

    private final ClassLoader loader = ClassLoader.getSystemClassLoader();
    private final IContainerHandle primaryContainer = new ContainerHandleVirtual(NAME);

    public StandInMixinService() {
    }

    /** The Mixin transformer (one per JVM: the agent asks once), from the factory Mixin offered this service. */
    static IMixinTransformer transformer() {
        StandInMixinService service = (StandInMixinService) MixinService.getService();
        return service.getInternal(IMixinTransformerFactory.class).createTransformer();
    }

    // --- IMixinService ---

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        // Only there to tell Mixin which side this is (see StandInPlatformAgent).
        return List.of(StandInPlatformAgent.class.getName());
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return primaryContainer;
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return loader.getResourceAsStream(name);
    }

    @Override
    protected ILogger createLogger(String name) {
        return new StandInMixinLogger(name);
    }

    // --- IClassProvider ---

    @Override
    @Deprecated
    public URL[] getClassPath() {
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name, true, loader);
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, loader);
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, loader);
    }

    // --- IClassBytecodeProvider ---

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
            throws ClassNotFoundException, IOException {
        // There are no other transformers to run: the bytes on the class path are what the JVM would load.
        String resource = name.replace('.', '/') + ".class";
        byte[] bytes;
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            bytes = in.readAllBytes();
        }
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, readerFlags);
        return node;
    }
}
