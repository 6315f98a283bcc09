package com.sydevan.windsutilities.config.gui;

import net.minecraft.client.gui.screens.Screen;

/**
 * Factory methods for opening the config screen.
 */
public final class ModConfigScreenFactory {

    /**
     * Static factory only.
     */
    private ModConfigScreenFactory() {}

    /** Create the main config screen with the given parent. */
    public static Screen createMainScreen(Screen parent) {
        // Always opens on the Overview tab.
        return new WindsConfigScreen(parent, ConfigCategory.OVERVIEW);
    }

    /** Create a screen opened on the First-Person tab. */
    public static Screen createItemScalingScreen(Screen parent) {
        // Opens with the First-Person tab selected.
        return new WindsConfigScreen(parent, ConfigCategory.FIRST_PERSON);
    }
}
