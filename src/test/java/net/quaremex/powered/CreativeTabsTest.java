/*
 * Checks creative tab contents after starting the main side: the order of the five redstone
 * components placed after the class_2246.field_10002 item, and that turning a block's toggle off
 * removes it from every tab. Each test changes a toggle on the shared Powered.CONFIG and restores
 * the value it found in a finally block, so later tests see the original settings.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.fabricmc.loader.standin.Launcher;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_7706;
import net.quaremex.powered.content.block.ModBlocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CreativeTabsTest {
    @BeforeAll
    static void start() {
        Launcher.startMain();
    }

    /**
     * updateEntries rebuilds the tab first, so the list reflects the toggles as they are now.
     */
    private static List<class_1792> items(class_1761 tab) {
        tab.updateEntries();
        return tab.method_47313().stream().map(class_1799::method_7909).toList();
    }

    @Test
    void theRedstoneBlockIsFollowedByTheFiveComponentsInOrder() {
        boolean link = Powered.CONFIG.enabledBlocks.enableRedstoneLink();
        // Forced on so all five expected entries are present whatever the loaded config says.
        Powered.CONFIG.enabledBlocks.enableRedstoneLink(true);
        try {
            List<class_1792> tab = items(class_7706.get(class_7706.field_40198));
            int anchor = tab.indexOf(class_2246.field_10002.method_8389());
            // The five items must sit directly after the anchor, in this order, with nothing
            // between them.
            assertEquals(List.of(ModBlocks.REDSTONE_LINK.method_8389(), ModBlocks.RESONATOR.method_8389(),
                    ModBlocks.RELAYER.method_8389(), ModBlocks.GEARBOX.method_8389(), ModBlocks.ACCUMULATOR.method_8389()),
                    tab.subList(anchor + 1, anchor + 6));
        } finally {
            Powered.CONFIG.enabledBlocks.enableRedstoneLink(link);
        }
    }

    @Test
    void aDisabledBlockIsInNoTab() {
        // The analog lamp is listed in three tabs, each handler checking the toggle on its own.
        class_1792 lamp = ModBlocks.ANALOG_LAMP.method_8389();
        // Checked while still enabled, so its later absence is caused by the toggle and not by a
        // missing entry.
        assertTrue(items(class_7706.get(class_7706.field_41059)).contains(lamp));
        boolean enabled = Powered.CONFIG.enabledBlocks.enableAnalogLamp();
        Powered.CONFIG.enabledBlocks.enableAnalogLamp(false);
        try {
            // Every group is rebuilt through items after the toggle goes off, so each tab's own
            // check is exercised.
            for (class_1761 tab : class_7706.groups()) {
                assertFalse(items(tab).contains(lamp), tab.toString());
            }
        } finally {
            Powered.CONFIG.enabledBlocks.enableAnalogLamp(enabled);
        }
    }
}
