/*
 * Launches the client and checks three frame effects through the lines it prints: fullbright
 * toggled by the /wind command, the fire overlay with noFireOverlay on and off, and the hurt tilt
 * with noDamageTilt on and off.
 */
package com.sydevan.windsutilities;

import static com.sydevan.windsutilities.LaunchedClient.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FrameEffectsTest {
    @TempDir
    Path folder;

    @Test
    void fullbrightGivesFullLightWhileOn() throws Exception {
        // Toggling twice in one run checks both directions: light reads 0.25 normally, 1.00 after
        // enabling and 0.25 again after disabling.
        assertInOrder(LaunchedClient.run(folder, "frame", "/wind fullbright", "frame", "/wind fullbright", "frame"),
                "[frame] light 0.25", "Fullbright: Enabled", "[frame] light 1.00", "Fullbright: Disabled", "[frame] light 0.25");
    }

    @Test
    void theFireOverlayIsHiddenWhenSet() throws Exception {
        String output = LaunchedClient.runWithConfig(folder, "{\"noFireOverlay\": true}", "fire on", "frame");
        // Anchoring on "> frame" makes sure the lines checked belong to the frame drawn after fire
        // was set.
        assertInOrder(output, "> frame", "[frame] light");
        assertFalse(output.contains("[frame] fire overlay"), output);

        assertInOrder(LaunchedClient.runWithConfig(folder, "{\"noFireOverlay\": false}", "fire on", "frame"), "> frame", "[frame] fire overlay");
    }

    @Test
    void theHurtTiltIsCancelledWhenSet() throws Exception {
        // With the tilt cancelled the frame prints 0.0. Without it, a value starting with "-"
        // shows a negative tilt.
        assertInOrder(LaunchedClient.runWithConfig(folder, "{\"noDamageTilt\": true}", "hurt", "frame"), "> frame", "[frame] tilt 0.0");
        String output = LaunchedClient.runWithConfig(folder, "{\"noDamageTilt\": false}", "hurt", "frame");
        assertInOrder(output, "> frame", "[frame] tilt -");
    }
}
