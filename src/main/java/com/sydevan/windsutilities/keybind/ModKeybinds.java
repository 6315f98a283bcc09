/*
 * Declares two key mappings under one category: F6 opens the config screen and F5 toggles freecam.
 * register() adds both to Fabric's key mapping registry and installs an end-of-tick listener that
 * acts on their queued presses. The fields alone do nothing until register() has run.
 */
package com.sydevan.windsutilities.keybind;

import com.sydevan.windsutilities.config.gui.WindsConfigScreen;
import com.sydevan.windsutilities.freecam.FreecamManager;

import org.lwjgl.glfw.GLFW;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public final class ModKeybinds {
    private ModKeybinds() {}

    public static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath("winds_utilities", "main"));

    public static final KeyMapping OPEN_CONFIG_KEY =
            new KeyMapping("key.winds_utilities.open_config", GLFW.GLFW_KEY_F6, CATEGORY);

    public static final KeyMapping TOGGLE_FREECAM_KEY =
            new KeyMapping("key.winds_utilities.toggle_freecam", GLFW.GLFW_KEY_F5, CATEGORY);

    public static void register() {
        KeyMappingHelper.registerKeyMapping(OPEN_CONFIG_KEY);
        KeyMappingHelper.registerKeyMapping(TOGGLE_FREECAM_KEY);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping on consumeClick drains every press queued since the last tick; presses made
            // while any screen is open are consumed and dropped, not kept for later.
            while (OPEN_CONFIG_KEY.consumeClick()) {
                if (client.gui.screen() == null) {
                    client.gui.setScreen(new WindsConfigScreen(null, null));
                }
            }
            while (TOGGLE_FREECAM_KEY.consumeClick()) {
                // Freecam cannot be toggled while a screen is open; the press is consumed and
                // ignored.
                if (client.gui.screen() == null) {
                    FreecamManager.toggle();
                }
            }
        });
    }
}
