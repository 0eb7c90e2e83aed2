// Stand-in for Fabric API's OxidizableBlocksRegistry (net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry):
// registers which block ages into which, in the game's map of next oxidation stages.
package net.fabricmc.fabric.api.registry;

import net.minecraft.class_2248;
import net.minecraft.class_5955;

public final class OxidizableBlocksRegistry {
    private OxidizableBlocksRegistry() {
    }

    /** Makes {@code less} age into {@code more} on its random ticks. */
    public static void registerOxidizableBlockPair(class_2248 less, class_2248 more) {
        class_5955.OXIDATION_LEVEL_INCREASES.put(less, more);
    }
}
