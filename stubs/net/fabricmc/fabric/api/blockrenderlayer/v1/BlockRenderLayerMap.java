// Stand-in for Fabric API's BlockRenderLayerMap (net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap): the render layer assigned to each block.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1921;
import net.minecraft.class_2248;

public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<class_2248, class_1921> blockLayers = new LinkedHashMap<>();

    private BlockRenderLayerMap() {
    }

    /** Puts the block in the layer; a later call for the same block replaces the earlier one. */
    public void putBlock(class_2248 block, class_1921 layer) {
        if (block == null) throw new NullPointerException("block");
        if (layer == null) throw new NullPointerException("layer");
        blockLayers.put(block, layer);
    }

    public void putBlocks(class_1921 layer, class_2248... blocks) {
        for (class_2248 block : blocks) putBlock(block, layer);
    }

    /** Not part of Fabric API: the layer given to the block, or null when none was. */
    public class_1921 getBlockLayer(class_2248 block) {
        return blockLayers.get(block);
    }

    /** Not part of Fabric API: every block given a layer, in order. */
    public Map<class_2248, class_1921> getBlockLayers() {
        return Collections.unmodifiableMap(blockLayers);
    }
}
