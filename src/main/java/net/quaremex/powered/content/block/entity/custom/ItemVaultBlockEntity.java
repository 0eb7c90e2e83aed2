/*
 * Holds one vault block's 27 slots and, for automation, presents the whole connected run of
 * same-axis vaults as one inventory. getNetwork first rewinds to the run's starting corner, using
 * the block's NEG_A and NEG_B flags and plain depth adjacency. It then walks forward and collects
 * the block entities in order. Every inventory method rebuilds that list on each call and maps a
 * combined slot to a block index of slot / 27 and a local slot of slot % 27. Changes mark the
 * owning vault dirty and send a block update, and each vault saves and loads only its local list.
 */
package net.quaremex.powered.content.block.entity.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.quaremex.powered.content.block.custom.ItemVaultBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;

/**
 * Block entity for the item vault. Each single block holds 27 slots of its
 * own; {@link #getNetwork()} walks same-axis {@link ItemVaultBlock}s and
 * exposes a combined inventory of {@code 27 * n} slots. Automation goes
 * through that combined view; each block still persists only its own 27.
 */
public class ItemVaultBlockEntity extends class_2586 implements class_1278 {

    /**
     * Used both as the size of each local list and as the divisor and modulus that split a
     * combined slot index.
     */
    public static final int SLOTS_PER_BLOCK = 27;

    /**
     * Not final, because clearing and NBT reading replace the whole list instead of emptying it in
     * place.
     */
    private class_2371<class_1799> inventory;

    public ItemVaultBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.ITEM_VAULT, pos, state);
        // Every vault starts with 27 empty stacks, so local indices 0 to 26 are always valid.
        this.inventory = class_2371.method_10213(SLOTS_PER_BLOCK, class_1799.field_8037);
    }

    /**
     * Return the NBT the client should receive for this block entity.
     */
    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // The initial chunk data is a full NBT write, so clients receive the item contents as well
        // as the base data.
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    @Override
    public class_2596<class_2602> method_38235() {
        // The update packet takes its payload from method_16887, so clients get the same full NBT
        // after each method_5431 block update.
        return class_2622.method_38585(this);
    }

    /**
     * Direct access to this block's own 27 slots.
     */
    public class_2371<class_1799> getLocalInventory() {
        // Returns the live list. Changes made through it skip method_5431, so nothing is marked
        // dirty or synced, and it stops tracking the vault after a clear or NBT read swaps the
        // list.
        return this.inventory;
    }

    /**
     * Walks the same-axis run of vaults containing {@code this} and returns
     * the block entities ordered along axis A, then axis B, then the depth
     * axis. Falls back to a single-element list when the world is unavailable
     * or the walk finds no vaults.
     */
    public List<ItemVaultBlockEntity> getNetwork() {
        // Without a world, no neighbours can be read, so the network is just this block.
        if (this.field_11863 == null) return List.of(this);
        class_2680 state = this.method_11010();
        class_2350.class_2351 axis = state.method_11654(ItemVaultBlock.AXIS);
        class_2350[] faceDirs = ItemVaultBlock.getFaceDirs(axis);
        class_2350[] depthDirs = ItemVaultBlock.getDepthDirs(axis);

        // Relies on getFaceDirs returning negative A, positive A, negative B, positive B in that
        // order, and on getDepthDirs returning negative then positive depth.
        class_2350 negA = faceDirs[0];
        class_2350 posA = faceDirs[1];
        class_2350 negB = faceDirs[2];
        class_2350 posB = faceDirs[3];
        class_2350 negDep = depthDirs[0];
        class_2350 posDep = depthDirs[1];

        // Rewind to the lexicographic start (lowest neg_a, lowest neg_b, lowest depth)
        class_2338 origin = this.field_11867;
        // Steps toward negative A while the block under the cursor is a vault whose NEG_A flag is
        // set. It stops on the first block that lacks the flag, so that block becomes the A start.
        while (true) {
            class_2680 s = this.field_11863.method_8320(origin);
            if (!(s.method_26204() instanceof ItemVaultBlock) || !s.method_11654(ItemVaultBlock.NEG_A)) break;
            origin = origin.method_10093(negA);
        }
        while (true) {
            class_2680 s = this.field_11863.method_8320(origin);
            if (!(s.method_26204() instanceof ItemVaultBlock) || !s.method_11654(ItemVaultBlock.NEG_B)) break;
            origin = origin.method_10093(negB);
        }
        // Depth has no connection flag, so the rewind continues while the neighbour behind is a
        // vault on the same axis.
        while (true) {
            class_2338 prev = origin.method_10093(negDep);
            if (isntSameAxisVault(prev, axis)) break;
            origin = prev;
        }

        List<ItemVaultBlockEntity> result = new ArrayList<>();
        // The outer loop walks A, the middle loop walks B, and the inner loop walks depth. For a
        // run two blocks along A and two deep, the order is (a0,d0), (a0,d1), (a1,d0), (a1,d1).
        // Combined slot 60 is therefore block 2, slot 6, which is (a1,d0).
        for (class_2338 aCursor = origin; true; ) {
            class_2680 startState = this.field_11863.method_8320(aCursor);
            if (isntSameAxisVaultState(startState, axis)) break;
            for (class_2338 bCursor = aCursor; true; ) {
                class_2680 rowStart = this.field_11863.method_8320(bCursor);
                if (isntSameAxisVaultState(rowStart, axis)) break;
                for (class_2338 dCursor = bCursor; true; ) {
                    class_2680 blockState = this.field_11863.method_8320(dCursor);
                    if (isntSameAxisVaultState(blockState, axis)) break;
                    // A position can hold a matching vault block state but no vault entity; it
                    // adds nothing to the list, and the walk continues along depth.
                    class_2586 be = this.field_11863.method_8321(dCursor);
                    if (be instanceof ItemVaultBlockEntity vault) {
                        result.add(vault);
                    }
                    class_2338 next = dCursor.method_10093(posDep);
                    // The depth run ends at the first position that is not a same-axis vault.
                    if (isntSameAxisVault(next, axis)) break;
                    dCursor = next;
                }
                // B advances only if the block at the start of the current row carries the POS_B
                // flag. The depth run is then walked again from the next row start.
                if (!rowStart.method_11654(ItemVaultBlock.POS_B)) break;
                bCursor = bCursor.method_10093(posB);
            }
            if (!startState.method_11654(ItemVaultBlock.POS_A)) break;
            aCursor = aCursor.method_10093(posA);
        }

        // Fall back to this block alone if the walk found nothing
        return result.isEmpty() ? List.of(this) : result;
    }

    private boolean isntSameAxisVault(class_2338 checkPos, class_2350.class_2351 axis) {
        // With no world, every position counts as a non-vault, which ends any loop that asks.
        if (this.field_11863 == null) return true;
        class_2680 blockState = this.field_11863.method_8320(checkPos);
        return isntSameAxisVaultState(blockState, axis);
    }

    private boolean isntSameAxisVaultState(class_2680 blockState, class_2350.class_2351 axis) {
        // A vault block on a different axis counts as a break, so vaults running in crossing
        // directions never merge.
        return !(blockState.method_26204() instanceof ItemVaultBlock) || blockState.method_11654(ItemVaultBlock.AXIS) != axis;
    }

    /** Combined slot count: per-block slots × size of the network. */
    public int getNetworkSize() {
        // Each call walks the world again, so the slot count follows placements and removals right
        // away. For example, three vaults give 81 slots.
        return getNetwork().size() * SLOTS_PER_BLOCK;
    }

    // ========================================================================
    // SidedInventory — operates on the combined network
    // ========================================================================

    @Override
    public int[] method_5494(class_2350 side) {
        // Every side gets every combined slot. With two vaults, any face sees slots 0 to 53.
        int total = getNetworkSize();
        int[] slots = new int[total];
        for (int i = 0; i < total; i++) slots[i] = i;
        return slots;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, class_2350 dir) {
        // Any stack may be inserted into any slot from any side.
        return true;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Any stack may be extracted from any slot from any side.
        return true;
    }

    @Override
    public int method_5439() {
        return getNetworkSize();
    }

    @Override
    public boolean method_5442() {
        // Returns false as soon as any slot in any vault of the network holds items.
        for (ItemVaultBlockEntity vault : getNetwork()) {
            for (class_1799 stack : vault.inventory) {
                if (!stack.method_7960()) return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        var network = getNetwork();
        // For example, slot 58 in a three-vault network maps to block 58 / 27 = 2 and local slot
        // 58 % 27 = 4.
        int blockIndex = slot / SLOTS_PER_BLOCK;
        int slotIndex = slot % SLOTS_PER_BLOCK;
        // A slot past the end of the network, for example after a vault was broken, reads as empty
        // instead of throwing.
        if (blockIndex >= network.size()) return class_1799.field_8037;
        return network.get(blockIndex).inventory.get(slotIndex);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        var network = getNetwork();
        int blockIndex = slot / SLOTS_PER_BLOCK;
        int slotIndex = slot % SLOTS_PER_BLOCK;
        if (blockIndex >= network.size()) return class_1799.field_8037;
        ItemVaultBlockEntity be = network.get(blockIndex);
        // Splits up to the requested amount off the owning vault's local stack. That vault is
        // marked dirty and synced only if something was actually taken.
        class_1799 result = class_1262.method_5430(be.inventory, slotIndex, amount);
        if (!result.method_7960()) be.method_5431();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        var network = getNetwork();
        int blockIndex = slot / SLOTS_PER_BLOCK;
        int slotIndex = slot % SLOTS_PER_BLOCK;
        if (blockIndex >= network.size()) return class_1799.field_8037;
        ItemVaultBlockEntity be = network.get(blockIndex);
        // Takes the stack out whole and leaves an empty stack behind. The vault is marked dirty
        // even when the slot was already empty.
        class_1799 result = be.inventory.get(slotIndex);
        be.inventory.set(slotIndex, class_1799.field_8037);
        be.method_5431();
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        var network = getNetwork();
        int blockIndex = slot / SLOTS_PER_BLOCK;
        int slotIndex = slot % SLOTS_PER_BLOCK;
        // A write to a slot past the end of the network is dropped without effect.
        if (blockIndex >= network.size()) return;
        ItemVaultBlockEntity be = network.get(blockIndex);
        // The stack is stored as given, in the vault that owns the slot, and only that vault is
        // marked dirty.
        be.inventory.set(slotIndex, stack);
        be.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Refuses every player.
        return false;
    }

    @Override
    public void method_5448() {
        for (ItemVaultBlockEntity vault : getNetwork()) {
            // Gives each vault in the network a fresh empty list and marks each one dirty, so each
            // one saves and syncs separately.
            vault.inventory = class_2371.method_10213(SLOTS_PER_BLOCK, class_1799.field_8037);
            vault.method_5431();
        }
    }

    @Override
    public void method_5431() {
        // After the base dirty mark, sends a block update with flags 3 and the unchanged state.
        // This makes clients fetch the NBT from method_38235.
        super.method_5431();
        if (this.field_11863 != null) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    // ========================================================================
    // NBT — writes this block's own 27 slots only
    // ========================================================================

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // The list is reset first, so a slot missing from the saved data comes back empty instead
        // of keeping what was there before.
        this.inventory = class_2371.method_10213(SLOTS_PER_BLOCK, class_1799.field_8037);
        class_1262.method_5429(nbt, this.inventory, registries);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        // Writes only the local 27 slots. A vault's items therefore stay with that block when the
        // network splits.
        class_1262.method_5426(nbt, this.inventory, registries);
    }
}
