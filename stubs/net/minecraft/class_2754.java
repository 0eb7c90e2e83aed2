// Stand-in for Minecraft 1.21.1's EnumProperty (net.minecraft.state.property.EnumProperty).
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private final List<T> values;

    protected class_2754(String name, List<T> values) {
        super(name);
        this.values = values;
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, Arrays.asList(type.getEnumConstants()));
    }

    @Override
    public List<T> getValues() {
        return values;
    }
}
