// Stand-in for Fabric API's OxidizableBlocksRegistry (net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry):
// registers which block ages into which, in the game's map of next oxidation stages.
package net.fabricmc.fabric.api.registry;

import java.util.Objects;
import net.minecraft.class_2248;
import net.minecraft.class_5955;

public final class OxidizableBlocksRegistry {
    private OxidizableBlocksRegistry() {
    }

    /** Makes {@code less} age into {@code more} on its random ticks. */
    public static void registerOxidizableBlockPair(class_2248 less, class_2248 more) {
        Objects.requireNonNull(less, "Oxidizable block cannot be null!");
        Objects.requireNonNull(more, "Oxidizable block cannot be null!");
        class_5955.OXIDATION_LEVEL_INCREASES.put(less, more);
    }
}
