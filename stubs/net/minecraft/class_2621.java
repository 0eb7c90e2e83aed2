// Stand-in for Minecraft 1.21.1's LootableContainerBlockEntity (net.minecraft.block.entity.LootableContainerBlockEntity, with LockableContainerBlockEntity's and LootableInventory's members): a block entity whose held stacks are its inventory and whose screen opens through createScreenHandler; no lock, and never a loot table.
package net.minecraft;

public abstract class class_2621 extends class_2586 implements class_1263, class_3908 {
    protected class_2621(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    protected abstract class_2371<class_1799> method_11282();

    protected abstract void method_11281(class_2371<class_1799> inventory);

    protected abstract class_1703 method_5465(int syncId, class_1661 playerInventory);

    protected abstract class_2561 method_17823();

    /** The container's own name; nothing here gives it a custom name. */
    @Override
    public class_2561 method_5476() {
        return method_17823();
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return method_5465(syncId, playerInventory);
    }

    // LootableInventory: the stand-in has no loot tables, so nothing is read, written or rolled.

    public boolean method_54871(class_2487 nbt) {
        return false;
    }

    public boolean method_54872(class_2487 nbt) {
        return false;
    }

    public void method_54873(class_1657 player) {
    }

    // Inventory over the held stacks

    @Override
    public boolean method_5442() {
        return method_11282().stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return method_11282().get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = class_1262.method_5430(method_11282(), slot, amount);
        if (!taken.method_7960()) method_5431();
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(method_11282(), slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        method_11282().set(slot, stack);
        int limit = Math.min(method_5444(), stack.method_7914());
        if (!stack.method_7960() && stack.method_7947() > limit) stack.method_7939(limit);
        method_5431();
    }

    /**
     * Usable while this block entity is still the one at its position and the player is within
     * reach of its block: 4.5 blocks of interaction range plus 4 more, measured to the block's box.
     */
    @Override
    public boolean method_5443(class_1657 player) {
        if (field_11863 == null || field_11863.method_8321(field_11867) != this) return false;
        // Measured from the player's feet with a fixed reach; Minecraft uses the eye position and
        // the player's interaction range attribute.
        double dx = distanceOutside(player.method_23317(), field_11867.method_10263());
        double dy = distanceOutside(player.method_23318(), field_11867.method_10264());
        double dz = distanceOutside(player.method_23321(), field_11867.method_10260());
        return dx * dx + dy * dy + dz * dz < 8.5 * 8.5;
    }

    private static double distanceOutside(double coordinate, int blockMin) {
        return Math.max(0.0, Math.max(blockMin - coordinate, coordinate - (blockMin + 1)));
    }

    @Override
    public void method_5448() {
        method_11282().clear();
    }
}
