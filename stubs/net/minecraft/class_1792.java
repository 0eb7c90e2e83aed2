// Stand-in for Minecraft 1.21.1's Item (net.minecraft.item.Item): an item with its max stack size.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** Each block's item, filled in as block items are made. */
    public static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
    private final int maxCount;

    public class_1792(class_1793 settings) {
        // Kept as a plain field, unlike the game, where the limit is the max-stack-size data
        // component that the settings add.
        this.maxCount = settings.maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_2960 getId() {
        return class_7923.field_41178.getId(this);
    }

    public String getTranslationKey() {
        class_2960 id = getId();
        return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
    }

    @Override
    public String toString() {
        return String.valueOf(getId());
    }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 maxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
