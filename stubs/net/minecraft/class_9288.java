// Stand-in for Minecraft 1.21.1's ContainerComponent (net.minecraft.component.type.ContainerComponent):
// the stacks a shulker box item holds.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public record class_9288(List<class_1799> stacks) {
    public Stream<class_1799> method_57489() {
        return stacks.stream().map(class_1799::method_7972);
    }
}
