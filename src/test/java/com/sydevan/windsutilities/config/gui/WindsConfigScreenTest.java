/*
 * Drives the config screen through the launched client with clicks, scrolls, drags and keys at
 * printed coordinates. It checks where frames place each text and what the files hold afterwards.
 */
package com.sydevan.windsutilities.config.gui;

import static com.sydevan.windsutilities.LaunchedClient.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydevan.windsutilities.LaunchedClient;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Clicks where the frames print things: sidebar x 60 (Overview y 55, First-Person 80, HUD 105, World 130, Misc 155). */
class WindsConfigScreenTest {
    @TempDir
    Path folder;

    /**
     * Each text only has to appear somewhere in the file; order is not checked.
     */
    private void assertSaved(String file, String... texts) throws Exception {
        String saved = Files.readString(folder.resolve(file));
        for (String text : texts) assertTrue(saved.contains(text), text + " in " + saved);
    }

    @Test
    void opensOnItsPageAndPagesKeepTheirScrollByWheelAndBar() throws Exception {
        String output = LaunchedClient.run(folder, "/wind", "frame", "click 60 80", "scroll 300 150 -3", "click 60 155",
                "click 300 110", "frame", "click 60 80", "frame", "drag 440 100 440 258", "frame", "key 256", "/wind items", "frame",
                "scroll 300 150 -6", "frame");
        // Returning to First-Person after scrolling it puts its header at y 82, so a page keeps
        // its scroll while another page is shown. The later scrollbar drag is seen in the Totem
        // row at y 215.
        assertInOrder(output, "'v1.1.9' at 383,20", "'Quick Settings' at 154,46",
                "'Misc Settings' at 154,46", "'Need help?' at 184,201", "'Press F6 or use /wind to open this menu.'",
                "'Hand Multipliers & Offsets' at 160,82", "'Hide Totem in Offhand' at 164,215", "[screen] closed",
                "> /wind items", "[screen] Wind's Utilities", "'First-Person Settings' at 154,46", "'Enable Item Scaling' at 164,79",
                "'Move offhand item up or down.' at 164,199", "'Item Category Scales' at 160,240");
        // The click at 300 110 on the Misc page is what leaves shulkerPreviewEnabled saved as
        // false.
        assertSaved("config/winds_utilities.json", "\"shulkerPreviewEnabled\": false");
    }

    @Test
    void togglesFlipAndSlidersFollowDragsInClampedStepsAndTheCloseMarkSaves() throws Exception {
        String output = LaunchedClient.run(folder, "/wind", "click 300 185", "click 300 110", "click 60 130", "scroll 300 150 -30",
                "drag 200 198 470 198", "frame", "drag 417 198 290 198", "drag 300 240 0 240", "frame", "drag 164 240 230 240", "click 431 20");
        // Dragging past either end of a slider still gives a value within its range. The saved
        // speed 2.5 and multiplier 2.2 are the last positions reached.
        assertInOrder(output, "'5.0x' at 397,172", "'2.5x' at 397,214", "'2.5x' at 397,172", "'1.2x' at 397,214", "[screen] closed");
        // The close mark at 431 20 closes the screen, and the files hold the values set before it.
        assertSaved("config/winds_utilities.json", "\"fullbright\": true", "\"freecamFlightSpeed\": 2.5,", "\"freecamSprintMultiplier\": 2.2,");
        // The click at 300 110 on the quick page turns view bobbing off in options.txt.
        assertSaved("options.txt", "bobView:false");
    }

    @Test
    void armorHudSwitchFlipsTheHudAndItsHeaderFoldsAndTheConfigKeySaves() throws Exception {
        String output = LaunchedClient.run(folder, "/wind", "click 60 105", "click 405 88", "click 200 88", "frame", "click 200 88", "frame", "key 295");
        // The two clicks on the header at 200 88 fold it and unfold it. After the first the marker
        // is "v" and the next section starts at y 118; after the second it is "^" and the bars row
        // shows at y 107.
        assertInOrder(output, "'v' at 164,83", "'Visual Tweaks' at 160,118", "'^' at 164,83", "'Show Armor Durability Bars' at 176,107",
                "> key 295", "[screen] closed");
        // The switch at 405 88 turns the HUD off without changing armorHudShowBars.
        assertSaved("config/winds_utilities.json", "\"armorHudEnabled\": false", "\"armorHudShowBars\": true");
    }

    @Test
    void resetDefaultsAsksFirst() throws Exception {
        Files.writeString(folder.resolve("options.txt"), "bobView:false\n");
        String output = LaunchedClient.runWithConfig(folder, "{\"fullbright\": true, \"mainHandScale\": 2.0}", "/wind items", "click 60 250", "frame", "click 190 183", "frame",
                "click 60 250", "click 10 10", "frame", "click 60 250", "key 256", "frame",
                "click 60 250", "click 285 183", "frame", "click 417 182", "frame", "click 60 250", "key 257", "frame");
        // Cancel, a click at 10 10 and Escape each dismiss the prompt and leave 2.00x. The button
        // at 285 183 and Enter each confirm, giving 1.00x.
        assertInOrder(output, "'2.00x' at 391,158", "'Reset to Defaults'", "'Cancel' at 176,179", "> key 256", "'2.00x' at 391,158",
                "> click 285 183", "'1.00x' at 391,158", "'2.00x' at 391,158", "> key 257", "'1.00x' at 391,158");
        // Only one frame is drawn while the prompt is open, so the split gives exactly two parts.
        assertEquals(2, output.split("'Reset to Defaults'").length, output);
        // Escape while the prompt is open closes only the prompt, not the screen.
        assertFalse(output.contains("[screen] closed"), output);
        assertSaved("config/winds_utilities.json", "\"fullbright\": false", "\"mainHandScale\": 1.0");
        // Reset also reaches settings off the current page: fullbright in the config, and view
        // bobbing in options.txt.
        assertSaved("options.txt", "bobView:true");
    }
}
