// Stand-in for Fabric API's ItemGroupEvents (net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents): one event per
// creative tab key, fired by class_1761.updateEntries() after the tab's vanilla entries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> MODIFY_EVENTS = new HashMap<>();

    private ItemGroupEvents() {
    }

    /** The event fired while the tab with this key builds its entries (made on first request). */
    public static synchronized Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
        return MODIFY_EVENTS.computeIfAbsent(key, k -> new Event<>(ItemGroupEvents::callAll));
    }

    private static ModifyEntries callAll(List<ModifyEntries> listeners) {
        return entries -> {
            for (ModifyEntries listener : listeners) {
                listener.modifyEntries(entries);
            }
        };
    }

    @FunctionalInterface
    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}
