/*
 * Starts the mod once through Launcher.startMain, then checks what it registered under the
 * "powered" namespace in three registries. class_7923.field_41175 must hold 30 entries, and each
 * must have an item with the same id whose method_7711 returns that very entry. field_41181 must
 * hold 12 entries, and field_41187 exactly powered:harvester, powered:trough and powered:placer,
 * in that order.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import net.fabricmc.loader.standin.Launcher;
import net.fabricmc.loader.standin.MixinAgent;
import net.minecraft.class_1747;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    @BeforeAll
    static void start() {
        Launcher.startMain();
    }

    /**
     * Keeps only ids whose namespace is exactly "powered", in the order getIds yields them; the
     * list comparison at the end depends on that order.
     */
    private static List<class_2960> modIds(class_2378<?> registry) {
        return registry.getIds().stream().filter(id -> id.getNamespace().equals("powered")).toList();
    }

    @Test
    void startRegistersEveryBlockWithItsItemAndTheTypes() {
        assertEquals(true, MixinAgent.isActive());
        List<class_2960> blocks = modIds(class_7923.field_41175);
        assertEquals(30, blocks.size());
        for (class_2960 id : blocks) {
            class_1747 item = (class_1747) class_7923.field_41178.get(id);
            assertSame(class_7923.field_41175.get(id), item.method_7711(), id.toString());
        }
        assertEquals(12, modIds(class_7923.field_41181).size());
        assertEquals(List.of("powered:harvester", "powered:trough", "powered:placer"),
                modIds(class_7923.field_41187).stream().map(class_2960::toString).toList());
    }
}
