// Stand-in for Minecraft 1.21.1's ItemPlacementContext (net.minecraft.item.ItemPlacementContext):
// placing a block item. Used against a block, it places beside the block on the hit side unless
// that block can be replaced.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;

    public class_1750(class_1937 world, class_1657 player, class_1799 stack, class_3965 hit) {
        super(world, player, stack, hit);
        class_2338 hitPos = hit.method_17777();
        // Unlike the game, holding that block's own item still replaces it.
        this.placementPos = world.method_8320(hitPos).method_45474() ? hitPos : hitPos.method_10093(hit.getSide());
    }

    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    public boolean canPlace() {
        return method_8045().method_8320(placementPos).method_45474();
    }

    /** The direction the player looks in; the player's facing, pitched up or down when looking so. */
    public class_2350 method_7715() {
        class_1657 player = getPlayer();
        return player == null ? class_2350.field_11043 : player.getLookDirection();
    }
}
