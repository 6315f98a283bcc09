/*
 * Drives the launched client with console lines that set the player's surroundings, equipment and
 * input, then checks what each frame prints for fog, HUD overlays, the armor HUD, offhand items,
 * item scaling and freecam. Each test starts the client more than once with different config JSON
 * written through runWithConfig, so the same scene is compared with a feature on and off.
 */
package com.sydevan.windsutilities;

import static com.sydevan.windsutilities.LaunchedClient.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The program's render tweaks as a frame shows them, set up from the console. */
class FrameTest {
    /**
     * The fog line printed when a fog is cleared, with every distance reported as max.
     */
    private static final String CLEAR = "fog environmental max-max render max-max sky max cloud max";
    /**
     * Turns off every specific fog removal but keeps atmospheric fog removal, so each specific fog
     * shows its own distances while plain air still clears.
     */
    private static final String KEEP = "\"noLavaFog\": false, \"noPowderSnowFog\": false, \"noWaterFog\": false, "
            + "\"noBlindnessFog\": false, \"noDarknessFog\": false, \"noAtmosphericFog\": true";

    @TempDir
    Path folder;

    /**
     * Wraps the given pairs in braces to make the config JSON. An empty string gives {}, so every
     * setting keeps its default.
     */
    private String run(String config, String... lines) throws Exception {
        return LaunchedClient.runWithConfig(folder, "{" + config + "}", lines);
    }

    @Test
    void fogClearsWhenSetAndStaysWhenNotAndGlobalOffClearsAll() throws Exception {
        // Each scene is followed by a frame. The last scene puts the player back in air with no
        // effect.
        String[] lines = {"in lava", "frame", "in powder_snow", "frame", "in water", "frame", "effect blindness", "frame",
            "effect darkness", "frame", "in air", "effect none", "frame"};
        List<String> inAir = new ArrayList<>(List.of(lines));
        // For the defaults run, "in air" goes in at index 6, right after the water frame, so the
        // blindness and darkness frames are not also underwater.
        inAir.add(6, "in air");
        // With defaults, all five fogs clear and plain air shows its normal distances, here
        // 96.0-192.0, through the fog buffer.
        assertInOrder(run("", inAir.toArray(String[]::new)), CLEAR, CLEAR, CLEAR, CLEAR, CLEAR,
                "fog environmental 96.0-192.0 render 172.8-192.0 sky 192.0 cloud 384.0\n[frame] fog buffer fog\n");
        // With KEEP, lava, powder snow, water, blindness and darkness each print their own near
        // and far distances, and the final air frame still clears.
        assertInOrder(run(KEEP, lines), "fog environmental 0.5-1.0 render 0.9-1.0 sky 1.0 cloud 2.0", "fog environmental 1.0-2.0",
                "fog environmental 48.0-96.0", "fog environmental 2.5-5.0", "fog environmental 7.5-15.0", CLEAR);
        // noGlobalFog clears all six frames, and the fog buffer is then reported empty.
        assertInOrder(run("\"noGlobalFog\": true, " + KEEP, lines),
                Collections.nCopies(6, CLEAR + "\n[frame] fog buffer empty fog\n").toArray(String[]::new));
    }

    @Test
    void pumpkinBlurHiddenWhenSetDrawnWhenNot() throws Exception {
        // By default no pumpkin overlay is printed, while the hotbar line shows the frame did
        // reach the HUD.
        String output = run("", "equip head carved_pumpkin", "frame");
        assertInOrder(output, "> frame", "[hud] hotbar");
        assertFalse(output.contains("[hud] overlay"), output);
        // With noPumpkinBlur off, the pumpkin texture overlay is drawn before the hotbar.
        assertInOrder(run("\"noPumpkinBlur\": false", "equip head carved_pumpkin", "frame"),
                "> frame", "[hud] overlay minecraft:textures/misc/pumpkinblur.png", "[hud] hotbar");
    }

    @Test
    void armorHudShowsWornPiecesWithDurabilityAndBarsWhenSet() throws Exception {
        // The trailing number is damage taken: the helmet's 363 durability minus 100 gives 263,
        // and the boots' 429 minus 29 gives 400.
        String[] lines = {"equip head diamond_helmet 100", "equip chest diamond_chestplate", "equip feet diamond_boots 29", "frame"};
        // Pieces stack 18 pixels apart from y 214, with the number 18 to the right of the icon and
        // 4 lower. The undamaged chestplate gets a number but no bar.
        assertInOrder(run("", lines), "[hud] hotbar", "[gui] item diamond_helmet at 339,214", "[gui] bar 263/363 at 339,214",
                "[gui] text '263' at 357,218", "[gui] item diamond_chestplate at 339,232", "[gui] text '528' at 357,236",
                "[gui] item diamond_boots at 339,250", "[gui] bar 400/429 at 339,250", "[gui] text '400' at 357,254");
        // Turning bars off keeps the icons and numbers but prints no bar.
        String output = run("\"armorHudShowBars\": false", lines);
        assertInOrder(output, "[gui] item diamond_helmet at 339,214", "[gui] text '263' at 357,218", "[gui] text '400' at 357,254");
        assertFalse(output.contains("[gui] bar"), output);
        // Disabling the armor HUD removes every gui line.
        output = run("\"armorHudEnabled\": false", lines);
        assertInOrder(output, "> frame", "[hud] hotbar");
        assertFalse(output.contains("[gui]"), output);
    }

    @Test
    void shieldOrTotemInOffhandHiddenWhenSetMainHandAlwaysDrawn() throws Exception {
        // Across the two frames, each item is held once in each hand.
        String[] lines = {"equip mainhand shield", "equip offhand totem_of_undying", "frame",
            "equip mainhand totem_of_undying", "equip offhand shield", "frame"};
        String output = run("", lines);
        assertInOrder(output, "item_in_hand right shield", "hands_and_items right shield",
                "item_in_hand right totem_of_undying", "hands_and_items right totem_of_undying");
        // By default the offhand shield and totem are hidden, so no left-hand line appears, while
        // both still draw in the main hand.
        assertFalse(output.contains(" left "), output);
        assertInOrder(run("\"noShieldOffhand\": false, \"noTotemOffhand\": false", lines), "item_in_hand right shield",
                "item_in_hand left totem_of_undying", "hands_and_items right shield", "hands_and_items left totem_of_undying",
                "item_in_hand right totem_of_undying", "item_in_hand left shield", "hands_and_items left shield");
    }

    @Test
    void itemScalingAppliesCategoryTimesHandScaleAndOffsetUnlessOff() throws Exception {
        String config = "\"weaponScale\": 1.5, \"foodScale\": 0.8, \"mainHandScale\": 2.0, \"offHandScale\": 0.5, "
                + "\"mainHandOffsetY\": 0.2, \"offHandOffsetY\": -0.1";
        String[] lines = {"equip mainhand iron_sword", "equip offhand apple", "frame"};
        // The sword gets weaponScale 1.5 × mainHandScale 2.0 = 3.00. The apple gets foodScale 0.8
        // × offHandScale 0.5 = 0.40. Offsets come straight from each hand.
        assertInOrder(run(config, lines), "item_in_hand right iron_sword scale 3.00 offset 0.20",
                "item_in_hand left apple scale 0.40 offset -0.10", "hands_and_items right iron_sword scale 3.00 offset 0.20",
                "hands_and_items left apple scale 0.40 offset -0.10");
        // itemScalingEnabled false restores scale 1.00 and offset 0.00 whatever the other values
        // are.
        assertInOrder(run(config + ", \"itemScalingEnabled\": false", lines), "item_in_hand right iron_sword scale 1.00 offset 0.00",
                "item_in_hand left apple scale 1.00 offset 0.00", "hands_and_items right iron_sword scale 1.00 offset 0.00",
                "hands_and_items left apple scale 1.00 offset 0.00");
    }

    @Test
    void freecamFliesAndTurnsTheDetachedCameraWhileThePlayerStaysPut() throws Exception {
        String output = run("\"freecamFlightSpeed\": 2.0", "equip mainhand iron_sword", "/freecam on", "hold 87", "frame", "frame",
                "hold 341", "frame", "frame", "release 87", "look 600 -1000", "frame", "/freecam off", "frame", "/freecam on", "hurt", "frame");
        // After /freecam on, the camera detaches and culling turns off. The camera then moves
        // along z while the key is held. "look 100 20" later gives yaw 15 and pitch 3, so "look
        // 600 -1000" would give 90 and -150, but pitch stops at -90.
        assertInOrder(output, "camera 0.00 1.62 1.00 yaw 0.0 pitch 0.0\n[frame] detached true\n[frame] culling off",
                "camera 0.00 1.62 2.00 ", "camera 0.00 1.62 5.50 ", "camera 0.00 1.62 8.00 ", "camera 0.00 1.62 10.50 yaw 90.0 pitch -90.0",
                "> /freecam off", "camera 0.00 1.62 0.00 yaw 0.0 pitch 0.0\n[frame] detached false\n[frame] culling on",
                "item_in_hand right iron_sword", "> hurt", "Freecam closed: damage received!", "> frame", "detached false");
        // Up to /freecam off no main-hand sword line is printed, so the hand is not drawn while
        // the camera is detached.
        assertFalse(output.substring(0, output.indexOf("> /freecam off")).contains("right iron_sword"), output);

        // With auto-exit off, damage leaves freecam on, and a disconnect followed by a reconnect
        // ends it.
        output = run("\"freecamAutoExitOnDamage\": false", "look 100 20", "frame", "/freecam on", "hurt", "frame", "disconnect",
                "connect 50 20", "frame");
        assertInOrder(output, "camera 0.00 1.62 0.00 yaw 15.0 pitch 3.0", "> hurt", "> frame", "detached true", "> connect",
                "> frame", "detached false");
        assertFalse(output.contains("Freecam closed"), output);
    }
}
