/*
 * Exercises ConfigManager directly against the file in the loader's config directory, deleting
 * that file before each test so load starts from a missing file.
 */
package com.sydevan.windsutilities.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigManagerTest {
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("winds_utilities.json");

    @BeforeEach
    void removeFile() throws Exception {
        Files.deleteIfExists(file);
    }

    @Test
    void missingFileIsWrittenWithDefaultsAndSavedValuesAreReadBack() throws Exception {
        ConfigManager.load();
        assertTrue(Files.readString(file).contains("\"freecamFlightSpeed\": 1.0"));

        ConfigManager.getConfig().fullbright = true;
        ConfigManager.getConfig().totemScale = 0.5f;
        ConfigManager.save();
        // Swapping in fresh defaults before loading ensures the true and 0.5 come from the file
        // and not from the object still in memory.
        ConfigManager.setConfig(new ModConfig());
        ConfigManager.load();

        assertTrue(ConfigManager.getConfig().fullbright);
        assertEquals(0.5f, ConfigManager.getConfig().totemScale);
    }

    @Test
    void unreadableFileLeavesDefaultsInForce() throws Exception {
        Files.createDirectories(file.getParent());
        // Truncated JSON makes Gson throw, and load catches that.
        Files.writeString(file, "{ \"fullbright\": tru");
        // Setting fullbright first shows that load falls back to defaults even when the read
        // fails.
        ConfigManager.getConfig().fullbright = true;

        ConfigManager.load();

        assertFalse(ConfigManager.getConfig().fullbright);
        assertTrue(ConfigManager.getConfig().noFireOverlay);
        // A failed read leaves the file exactly as it was, without writing defaults over it.
        assertEquals("{ \"fullbright\": tru", Files.readString(file));
    }
}
