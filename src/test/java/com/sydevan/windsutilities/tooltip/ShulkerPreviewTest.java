/*
 * Launches the client with a scripted hover over a red shulker box and checks its logged GUI
 * draws: each stored stack and its count at its slot, and only the tooltip text once
 * shulkerPreviewEnabled is false.
 */
package com.sydevan.windsutilities.tooltip;

import static com.sydevan.windsutilities.LaunchedClient.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sydevan.windsutilities.LaunchedClient;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShulkerPreviewTest {
    @TempDir
    Path folder;

    /**
     * Slot 0 holds diamond*5, slot 2 stone*64 and slot 9 apple, so stone lands at x = 12 + 8 + 18
     * * 2 = 56 and apple at y = 24 + 8 + 18 * 1 = 50.
     */
    private static final String[] HOVER = {"tooltip red_shulker_box diamond*5 air stone*64 air air air air air air apple", "frame"};

    @Test
    void aShulkerBoxShowsItsStacksInTheirSlotsUnlessThePreviewIsOff() throws Exception {
        // The tooltip's image starts at (12, 24); slot i sits at (x + 8 + 18 * (i % 9), y + 8 + 18 * (i / 9)).
        assertInOrder(LaunchedClient.run(folder, HOVER), "[gui] text 'red_shulker_box' at 12,12",
                "[gui] item diamond at 20,32", "[gui] count 5 at 20,32", "[gui] item stone at 56,32",
                "[gui] count 64 at 56,32", "[gui] item apple at 20,50");

        String output = LaunchedClient.runWithConfig(folder, "{\"shulkerPreviewEnabled\": false}", HOVER);
        assertInOrder(output, "[gui] text 'red_shulker_box' at 12,12");
        assertFalse(output.contains("[gui] item"), output);
    }
}
