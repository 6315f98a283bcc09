/*
 * Launches the client in an empty folder to check that the first start writes a default config and
 * that the next start reads an edited value. It also checks which keys open and close the screen
 * and toggle freecam.
 */
package com.sydevan.windsutilities;

import static com.sydevan.windsutilities.LaunchedClient.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path folder;

    @Test
    void firstStartWritesTheDefaultsAndTheNextReadsTheSavedValues() throws Exception {
        // With no console lines, the client starts and then quits as soon as its empty input
        // closes.
        String output = LaunchedClient.run(folder);
        assertTrue(output.contains("Wind's Utilities initialized successfully!"), output);
        Path config = folder.resolve("config/winds_utilities.json");
        String defaults = Files.readString(config);
        assertTrue(defaults.contains("\"freecamFlightSpeed\": 1.0") && defaults.contains("\"noFireOverlay\": true"), defaults);

        // Only the speed is changed, so reading 3.0x on the second run proves the file was read
        // and not rewritten with defaults.
        Files.writeString(config, defaults.replace("\"freecamFlightSpeed\": 1.0", "\"freecamFlightSpeed\": 3.0"));
        assertInOrder(LaunchedClient.run(folder, "/freecam speed"), "[chat] [WIND] Freecam Speed: 3.0x");
    }

    @Test
    void keysOpenAndCloseTheScreenAndToggleFreecamOutsideIt() throws Exception {
        // Traced from the output: 295 opens and closes the screen, 294 toggles freecam only when
        // no screen is open, and 256 also closes the screen.
        String output = LaunchedClient.runWithConfig(folder, "{\"fullbright\": true}", "key 295", "key 294", "key 295", "key 294", "key 295", "key 256", "key 294");

        assertInOrder(output, "> key 295", "[screen] Wind's Utilities", "> key 294", "> key 295", "[screen] closed",
                "> key 294", "[overlay] [Wind's Utilities] Freecam: Enabled", "> key 295", "[screen] Wind's Utilities",
                "> key 256", "[screen] closed", "> key 294", "[overlay] [Wind's Utilities] Freecam: Disabled");
        // Freecam first turns on only after the screen has closed, so the 294 pressed while it was
        // open did nothing.
        assertTrue(output.indexOf("Freecam: Enabled") > output.indexOf("> key 294\n> key 295"), output);
        String saved = Files.readString(folder.resolve("config/winds_utilities.json"));
        // A config that held only fullbright keeps it when saved and also gains the other
        // defaults.
        assertTrue(saved.contains("\"fullbright\": true") && saved.contains("\"noFireOverlay\": true"), saved);
    }
}
