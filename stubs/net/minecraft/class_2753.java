// Stand-in for Minecraft 1.21.1's DirectionProperty (net.minecraft.state.property.DirectionProperty).
package net.minecraft;

import java.util.List;

public class class_2753 extends class_2754<class_2350> {
    private class_2753(String name, List<class_2350> values) {
        super(name, values);
    }

    static class_2753 of(String name, class_2350... values) {
        return new class_2753(name, List.of(values));
    }
}
