// Stand-in for Fabric Loader's Mixin platform agent wiring (the part of MixinServiceKnot that reports the
// physical side to Mixin): tells Mixin that the stand-in runs as the client, so "client" mixins apply.
package net.fabricmc.loader.standin;

import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.MixinPlatformManager;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.util.Constants;

import java.util.Collection;
import java.util.List;

/** Listed by {@link StandInMixinService#getPlatformAgents()}; Mixin instantiates it reflectively. */
public final class StandInPlatformAgent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
    public StandInPlatformAgent() {
    }

    @Override
    public AcceptResult accept(MixinPlatformManager manager, IContainerHandle handle) {
        // Containers carry no mixin configs of their own here: the agent adds the configs itself.
        return AcceptResult.REJECTED;
    }

    @Override
    public void init() {
    }

    @Override
    public String getSideName() {
        // Always the client, as SIDE is fixed; Fabric Loader reports the side the game was
        // launched as.
        return ModMetadata.SIDE.equals("client") ? Constants.SIDE_CLIENT : Constants.SIDE_SERVER;
    }

    @Override
    public Collection<IContainerHandle> getMixinContainers() {
        return List.of();
    }
}
