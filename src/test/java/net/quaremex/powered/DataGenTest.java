/*
 * Runs the mod's data generator into a temporary directory with the redstone link forced on and
 * the trough forced off, then compares the names of generated files with the block registry. Loot
 * tables must cover every registered block of the powered namespace whatever its toggle, while
 * recipes and advancements follow the toggles. The names helper turns a generated directory into a
 * sorted set of base file names for these comparisons.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.standin.Launcher;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {
    private static Set<String> names(Path dir) throws Exception {
        // A directory the generator never wrote counts as empty, so the advancement check also
        // passes when no advancements are generated.
        if (!Files.isDirectory(dir)) return Set.of();
        try (Stream<Path> files = Files.walk(dir)) {
            // Files in nested directories are flattened into one set, and equal base names
            // collapse into a single entry.
            return files.filter(Files::isRegularFile)
                    .map(f -> f.getFileName().toString().replace(".json", ""))
                    .collect(Collectors.toCollection(TreeSet::new));
        }
    }

    @Test
    void aLootTableForEveryBlockAndARecipeForEachEnabledOne(@TempDir Path dir) throws Exception {
        Launcher.startMain();
        var blocks = Powered.CONFIG.enabledBlocks;
        boolean link = blocks.enableRedstoneLink(), trough = blocks.enableTrough();
        blocks.enableRedstoneLink(true);
        blocks.enableTrough(false);
        try {
            FabricDataGenerator generator = new FabricDataGenerator(dir, "powered");
            new PoweredDataGenerator().onInitializeDataGenerator(generator);
            generator.run();
        } finally {
            blocks.enableRedstoneLink(link);
            blocks.enableTrough(trough);
        }

        Path data = dir.resolve("data/powered");
        Set<String> allBlocks = class_7923.field_41175.getIds().stream()
                .filter(id -> id.getNamespace().equals("powered")).map(class_2960::getPath)
                .collect(Collectors.toCollection(TreeSet::new));
        // The count fixes the registry at 30 powered ids, so adding or removing a block fails here
        // as well as in the loot table check below.
        assertEquals(30, allBlocks.size());
        assertEquals(allBlocks, names(data.resolve("loot_table/blocks")));
        // The eight pipes share the one copper pipe recipe; the trough is disabled.
        assertEquals(new TreeSet<>(Set.of("accumulator", "analog_lamp", "calibrated_rail", "copper_pipe", "crank",
                "delayer", "detector", "experience_lantern", "extender", "gearbox", "harvester", "item_filter",
                "item_vault", "latch", "placer", "redstone_lantern", "redstone_link", "relayer", "resonator",
                "spike_trap", "toggle_latch", "turntable")), names(data.resolve("recipe")));
        assertFalse(names(data.resolve("advancement")).contains("trough"));
        // The detector reads these two item tags by id.
        assertEquals(Set.of("entity_items", "projectile_items"), names(data.resolve("tags/item")));
    }
}
