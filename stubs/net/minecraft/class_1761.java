// Stand-in for Minecraft 1.21.1's ItemGroup (net.minecraft.item.ItemGroup): a creative tab whose entries are an
// ordered list of stacks, built from its vanilla entries and then from Fabric's modify-entries handlers.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final class_5321<class_1761> key;
    private final Consumer<class_7704> entryCollector;
    private List<class_1799> displayStacks = List.of();

    /**
     * @param entryCollector adds the tab's vanilla entries, in order; it runs on each {@link #updateEntries()}, so it
     *                       may name blocks and items that are created later than the tab
     */
    public class_1761(class_5321<class_1761> key, Consumer<class_7704> entryCollector) {
        this.key = key;
        this.entryCollector = entryCollector;
    }

    public class_5321<class_1761> getKey() {
        return key;
    }

    /**
     * Rebuilds the tab as the game does when the creative screen opens: the vanilla entries, then every handler
     * registered with {@code ItemGroupEvents.modifyEntriesEvent(key)} in registration order.
     */
    public void updateEntries() {
        // Unlike the game, there is no display context, so feature flags and operator entries play
        // no part.
        List<class_1799> stacks = new ArrayList<>();
        FabricItemGroupEntries entries = new FabricItemGroupEntries(stacks);
        entryCollector.accept(entries);
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        displayStacks = List.copyOf(stacks);
    }

    /** getDisplayStacks: the stacks of the last {@link #updateEntries()}, in display order (empty before it). */
    public Collection<class_1799> method_47313() {
        return displayStacks;
    }

    @Override
    public String toString() {
        return "ItemGroup{" + key.method_29177() + "}";
    }

    /** ItemGroup.Entries: what a tab's entries are added through. */
    public interface class_7704 {
        /** add(ItemStack): adds the stack at the end of the tab. */
        void method_45420(class_1799 stack);

        /** add(ItemConvertible): adds one of the item at the end of the tab. */
        default void method_45421(class_1935 item) {
            method_45420(new class_1799(item));
        }
    }
}
