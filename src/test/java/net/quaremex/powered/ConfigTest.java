/*
 * Checks that PoweredConfig reads config/powered.json5 at creation, keeps defaults for entries
 * that are absent or out of range, refuses out-of-range setter values and writes accepted ones
 * back so that a fresh load sees them. keepFile saves whatever file existed before each test, and
 * restoreFile puts those bytes back or deletes the file the test wrote.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.standin.Launcher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
    private static final Path FILE = Path.of("config", "powered.json5");
    private byte[] saved;

    @BeforeEach
    void keepFile() throws Exception {
        // Powered.CONFIG is loaded from the file as it is, before this test rewrites it.
        Launcher.startMain();
        // null records that no file existed, so restoreFile deletes the test's file instead of
        // rewriting old content.
        saved = Files.exists(FILE) ? Files.readAllBytes(FILE) : null;
    }

    @AfterEach
    void restoreFile() throws Exception {
        if (saved == null) Files.deleteIfExists(FILE);
        else Files.write(FILE, saved);
    }

    @Test
    void theFileIsReadAtStartAndOutOfRangeValuesAreRefused() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, """
                {
                    // a user's edits
                    enabledBlocks: { enableTrough: false },
                    miscOptions: { resonatorMaxReach: 12, experienceLanternMaxExperience: 20 }
                }
                """);
        PoweredConfig config = PoweredConfig.createAndLoad();
        assertFalse(config.enabledBlocks.enableTrough());
        assertTrue(config.enabledBlocks.enablePlacer());
        assertEquals(12, config.miscOptions.resonatorMaxReach());
        // 20 is below 50..1000, so the default stays.
        assertEquals(300, config.miscOptions.experienceLanternMaxExperience());

        // 65 and 1 are both refused, so the value loaded from the file, 12, is still there
        // afterwards.
        config.miscOptions.resonatorMaxReach(65);
        config.miscOptions.resonatorMaxReach(1);
        assertEquals(12, config.miscOptions.resonatorMaxReach());
        config.miscOptions.resonatorMaxReach(64);
        // 64 is accepted and written out: a new createAndLoad reads it back from the file.
        assertEquals(64, PoweredConfig.createAndLoad().miscOptions.resonatorMaxReach());
    }
}
