// Stand-in for Fabric API's FabricItemGroupEntries (net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries): the
// ordered stacks of one creative tab while it is built, with adding at the end or right after an anchor item.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final List<class_1799> displayStacks;

    /** Entries that add to (and read) the given list, in place. */
    public FabricItemGroupEntries(List<class_1799> displayStacks) {
        this.displayStacks = displayStacks;
    }

    /** Adds a stack at the end of the tab. */
    @Override
    public void method_45420(class_1799 stack) {
        checkStack(stack);
        displayStacks.add(stack);
    }

    /**
     * Adds the items, in the order given, right after the last stack of {@code afterLast} in the tab; when the tab
     * holds no such stack they go at the end.
     */
    public void addAfter(class_1935 afterLast, class_1935... newEntries) {
        List<class_1799> newStacks = new ArrayList<>(newEntries.length);
        for (class_1935 entry : newEntries) {
            class_1799 stack = new class_1799(entry);
            checkStack(stack);
            newStacks.add(stack);
        }
        class_1792 anchor = afterLast.method_8389();
        for (int i = displayStacks.size() - 1; i >= 0; i--) {
            if (displayStacks.get(i).method_31574(anchor)) {
                displayStacks.addAll(i + 1, newStacks);
                return;
            }
        }
        displayStacks.addAll(newStacks);
    }

    private static void checkStack(class_1799 stack) {
        if (stack.method_7960()) {
            throw new IllegalArgumentException("Cannot add an empty stack to a creative tab");
        }
        if (stack.method_7947() != 1) {
            throw new IllegalArgumentException("Creative tab stacks must have a count of 1, got " + stack);
        }
    }
}
