/*
 * Stores the placer's nine item slots and serves as the factory for its screen, passing the block
 * position to the client as opening data. chooseNonEmptySlot gives callers a random slot that
 * currently holds items. The slots are saved and loaded through the standard inventory NBT
 * helpers.
 */
package net.quaremex.powered.content.block.entity.custom;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7225;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;
import net.quaremex.powered.content.screen.custom.PlacerScreenHandler;

public class PlacerBlockEntity extends class_2586 implements class_1263, ExtendedScreenHandlerFactory<class_2338> {

    /**
     * Fixed at nine slots. The list is final, so clearing and loading fill the same list in place.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(9, class_1799.field_8037);

    public PlacerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.PLACER, pos, state);
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        // Counts as empty only when all nine stacks are empty.
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public void method_5431() {
        // Only the base dirty mark; unlike the vault and link entities, it sends no block update
        // to clients.
        super.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        items.clear();
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Splits up to the requested amount off the slot through the shared helper. This method
        // does not mark the entity dirty itself.
        return class_1262.method_5430(items, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        // The stack is stored first and then trimmed in place. For example, a stack of 80 whose
        // maximum is 64 is kept as 64.
        if (stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914());
        }
        method_5431();
    }

    // ScreenHandler factory
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The screen handler gets this entity as its inventory, so screen changes reach the nine
        // slots directly.
        return new PlacerScreenHandler(syncId, playerInventory, this);
    }

    @Override
    public class_2561 method_5476() {
        // The screen title comes from a translation key, not literal text.
        return class_2561.method_43471("container.powered.placer");
    }

    @Override
    public class_2338 getScreenOpeningData(class_3222 player) {
        // The block position is the extra data sent to the client when the screen opens.
        return field_11867;
    }

    // Picks a random non-empty slot index, or -1 if all slots are empty
    public int chooseNonEmptySlot(class_5819 random) {
        // Collects the indices of filled slots. For example, with slots 2 and 7 filled,
        // method_43048(2) gives 0 or 1, and the method returns 2 or 7.
        List<Integer> nonEmpty = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).method_7960()) nonEmpty.add(i);
        }
        if (nonEmpty.isEmpty()) return -1;
        return nonEmpty.get(random.method_43048(nonEmpty.size()));
    }

    public class_2371<class_1799> getItems() {
        // Returns the live list, so callers change the real slots.
        return items;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        class_1262.method_5426(nbt, items, registries);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        class_1262.method_5429(nbt, items, registries);
    }
}
