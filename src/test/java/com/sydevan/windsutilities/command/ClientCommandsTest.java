/*
 * Runs client commands through the launched client and checks both the chat feedback and what is
 * written to the config file or options.txt. The config helper reads the file the program wrote
 * into the test's folder.
 */
package com.sydevan.windsutilities.command;

import static com.sydevan.windsutilities.LaunchedClient.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydevan.windsutilities.LaunchedClient;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientCommandsTest {
    @TempDir
    Path folder;

    private String config() throws Exception {
        return Files.readString(folder.resolve("config/winds_utilities.json"));
    }

    @Test
    void windFullbrightFlipsAndSaves() throws Exception {
        String output = LaunchedClient.run(folder, "/wind fullbright");
        assertInOrder(output, "[chat] [Wind's Utilities] Fullbright: Enabled");
        assertTrue(config().contains("\"fullbright\": true"));

        // Each run is a new process on the same folder, so this toggle starts from the saved true
        // and flips it to false.
        output = LaunchedClient.run(folder, "/wind fullbright");
        assertInOrder(output, "[chat] [Wind's Utilities] Fullbright: Disabled");
        assertTrue(config().contains("\"fullbright\": false"));
    }

    @Test
    void bobbingCommandsToggleAndSetViewBobbing() throws Exception {
        // Traced from defaults: bare /bobbing and "toggle" flip the setting, on/off and true/false
        // set it, and bare /wind bobbing also flips, here from Enabled to Disabled. "maybe" is
        // rejected with an error.
        String output = LaunchedClient.run(folder, "/bobbing", "/viewbobbing toggle", "/wind bobbing off", "/wind viewbobbing on",
                "/bobbing false", "/viewbobbing true", "/wind bobbing", "/bobbing maybe");
        assertInOrder(output, "Bobbing: Disabled", "Bobbing: Enabled", "Bobbing: Disabled", "Bobbing: Enabled",
                "Bobbing: Disabled", "Bobbing: Enabled", "[chat] [WIND] View Bobbing: Disabled", "> /bobbing maybe", "[error]");
        // View bobbing is stored in options.txt, not in the program's config.
        assertTrue(Files.readString(folder.resolve("options.txt")).contains("bobView:false"));

        // The next run starts from the saved false, so a bare /bobbing flips it back on.
        assertInOrder(LaunchedClient.run(folder, "/bobbing"), "[chat] [WIND] View Bobbing: Enabled");
    }

    @Test
    void freecamCommandsAndSpeed() throws Exception {
        String output = LaunchedClient.run(folder, "/freecam", "/wind freecam toggle", "/freecam on", "/wind freecam off",
                "/freecam speed", "/wind freecam speed 2.37", "/freecam speed 12", "/freecam speed");
        // 2.37 is shown and saved as 2.4, so the speed keeps one decimal. 12 is above the 10.0
        // limit and rejected, which leaves 2.4 in place.
        assertInOrder(output, "[overlay] [Wind's Utilities] Freecam: Enabled", "Freecam: Disabled", "Freecam: Enabled",
                "Freecam: Disabled", "[chat] [WIND] Freecam Speed: 1.0x", "[chat] [WIND] Freecam Speed set to: 2.4x",
                "> /freecam speed 12", "[error] Float must not be more than 10.0", "[chat] [WIND] Freecam Speed: 2.4x");
        assertTrue(config().contains("\"freecamFlightSpeed\": 2.4"));
    }
}
