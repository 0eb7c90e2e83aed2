// Stand-in for Minecraft 1.21.1's BlockItem (net.minecraft.item.BlockItem): places its block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    public class_2248 method_7711() {
        return block;
    }

    @Override
    public String getTranslationKey() {
        return block.getTranslationKey();
    }

    /**
     * Places the block where the context says: its placement state, then onPlaced; the stack
     * shrinks by one unless a creative player placed it.
     */
    public class_1269 method_7712(class_1750 context) {
        if (!context.canPlace()) return class_1269.field_5814;
        class_2680 state = block.method_9605(context);
        if (state == null) return class_1269.field_5814;
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8652(pos, state, 11)) return class_1269.field_5814;
        block.method_9567(world, pos, world.method_8320(pos), context.getPlayer(), context.getStack());
        class_1657 player = context.getPlayer();
        // No place sound or game event here, unlike the game's BlockItem.
        if (player == null || !player.method_7337()) context.getStack().method_7934(1);
        return class_1269.field_5812;
    }
}
