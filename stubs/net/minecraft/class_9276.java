// Stand-in for Minecraft 1.21.1's BundleContentsComponent (net.minecraft.component.type.BundleContentsComponent).
package net.minecraft;

import java.util.List;

/**
 * Keeps only the list of stacks, with no other bundle state.
 */
public record class_9276(List<class_1799> stacks) {
    public Iterable<class_1799> method_57421() {
        return stacks;
    }

    public boolean method_57429() {
        return stacks.isEmpty();
    }
}
