// Stand-in for Minecraft 1.21.1's BlockColorProvider (net.minecraft.client.color.block.BlockColorProvider): the tint of a block state's tinted model faces.
package net.minecraft;

@FunctionalInterface
public interface class_322 {
    /**
     * getColor(state, world, pos, tintIndex): an ARGB colour, or -1 for no tint. World and pos may
     * be null (as for an item); the game passes a BlockRenderView, here any block view.
     */
    int method_1697(class_2680 state, class_1922 world, class_2338 pos, int tintIndex);
}
