// Stand-in for Minecraft 1.21.1's Oxidizable (net.minecraft.block.Oxidizable): the oxidation stages,
// and the next stage of each block that ages (filled through Fabric API's OxidizableBlocksRegistry).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_5955 {
    Map<class_2248, class_2248> OXIDATION_LEVEL_INCREASES = new HashMap<>();

    enum class_5811 {
        field_28704,
        field_28705,
        field_28706,
        field_28707
    }
}
