package com.sydevan.windsutilities.config;

import com.sydevan.windsutilities.config.gui.ModConfigScreenFactory;
import com.sydevan.windsutilities.item.ItemScaleCalculator;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Main configuration class for Wind's Utilities mod.
 * Contains all configurable feature toggles and settings.
 *
 * <p>This class provides static convenience methods.
 * Configuration data and management are delegated to {@link ConfigManager}.</p>
 *
 * <p>GUI creation is delegated to {@link ModConfigScreenFactory}.</p>
 *
 * @see ConfigManager
 * @see ModConfigScreenFactory
 */
public class ModConfig {

    // ========== Toggle Options ==========
    public boolean noFireOverlay = true;
    /**
     * Field initializers are the defaults for a fresh config. ModConfigScreenFactory repeats each
     * one as the def value its reset uses, so change both together.
     */
    public boolean noDamageTilt = true;
    /**
     * Off by default, unlike most toggles. /wind fullbright also flips it and saves immediately.
     */
    public boolean fullbright = false;
    public boolean noPumpkinBlur = true;
    public boolean noShieldOffhand = true;
    public boolean noTotemOffhand = true;
    public boolean armorHudEnabled = true;
    /**
     * Stored independently of armorHudEnabled; nothing here clears it when the HUD is turned off.
     */
    public boolean armorHudShowBars = true;
    
    // Preview Options
    /** Enable shulker box tooltip preview of the box contents */
    public boolean shulkerPreviewEnabled = true;

    // ========== Fog Options ==========
    /** Disable ALL distance-based fog (terrain fog). */
    public boolean noGlobalFog = false;
    /** Disable lava fog (deep red fog when submerged in lava). Default true (no more red screen). */
    public boolean noLavaFog = true;
    /** Disable powder snow fog. Default true for better visibility. */
    public boolean noPowderSnowFog = true;
    /** Disable blindness fog (the heavy fog from the Blindness effect). Default true. */
    public boolean noBlindnessFog = true;
    /** Disable darkness fog (the heavy fog from the Darkness effect). Default true. */
    public boolean noDarknessFog = true;
    /** Disable water fog (the tunnel vision underwater). Default true. */
    public boolean noWaterFog = true;
    /** Disable atmospheric/biome fog. Default false. */
    public boolean noAtmosphericFog = false;

    // ========== Item Scaling Feature ==========
    /** Enable custom item scaling */
    public boolean itemScalingEnabled = true;
    /** Totem of Undying scale */
    public float totemScale = 1.0f;
    /** Potions scale */
    public float potionScale = 1.0f;
    /** Food items scale */
    public float foodScale = 1.0f;
    /** Shield scale */
    public float shieldScale = 1.0f;
    /** Weapons scale */
    public float weaponScale = 1.0f;
    /** Tools scale */
    public float toolScale = 1.0f;
    /** Default scale for other items */
    public float otherItemsScale = 1.0f;
    /** First-person main hand scale */
    public float mainHandScale = 1.0f;
    /** First-person off hand scale */
    public float offHandScale = 1.0f;
    /** First-person main hand Y offset (range: -0.5 to 0.5) */
    public float mainHandOffsetY = 0.0f;
    /** First-person off hand Y offset (range: -0.5 to 0.5) */
    public float offHandOffsetY = 0.0f;

    // ========== Static Accessors (delegated to ConfigManager) ==========

    /**
     * Gets the current configuration instance.
     * Convenience method that delegates to {@link ConfigManager#getConfig()}.
     *
     * @return the config instance
     */
    public static ModConfig get() {
        // Returns the object ConfigManager holds. The GUI setters and /wind fullbright write
        // straight into it.
        return ConfigManager.getConfig();
    }

    /**
     * Loads configuration from file.
     * Convenience method that delegates to {@link ConfigManager#load()}.
     */
    public static void load() {
        ConfigManager.load();
    }

    /**
     * Saves configuration to file.
     * Convenience method that delegates to {@link ConfigManager#save()}.
     */
    public static void save() {
        // Needed after any direct field change; assigning a field alone does not write the file.
        ConfigManager.save();
    }

    // ========== Screen Factory Methods (delegated to ModConfigScreenFactory) ==========

    /**
     * Creates the main configuration screen using YACL v3.
     *
     * @param parent the parent screen to return to
     * @return the configuration screen
     */
    public static Screen createScreen(Screen parent) {
        // Same screen that /wind opens. parent is the screen shown again when this one closes.
        return ModConfigScreenFactory.createMainScreen(parent);
    }

    /**
     * Creates the item scaling configuration screen.
     *
     * @param parent the parent screen to return to
     * @return the item scaling configuration screen
     */
    public static Screen createItemScalingScreen(Screen parent) {
        // Same screen as /wind items and the main screen's Item Scaling button.
        return ModConfigScreenFactory.createItemScalingScreen(parent);
    }

    /**
     * Gets the appropriate scale factor for an item based on its properties.
     * Delegates to {@link ItemScaleCalculator#calculateScale(ItemStack, ItemDisplayContext, ModConfig)}.
     *
     * @param itemStack  the item being rendered
     * @param context    the display context (first person, third person, etc.)
     * @return the scale factor to apply
     */
    public float getItemScale(ItemStack itemStack, ItemDisplayContext context) {
        // Passes this instance, so the calculation reads these fields rather than looking up the
        // config again. The GUI limits scales to 0.1–2.0.
        return ItemScaleCalculator.calculateScale(itemStack, context, this);
    }

    /**
     * Gets the Y-axis offset for first-person hands.
     * Delegates to {@link ItemScaleCalculator#calculateOffsetY(ItemDisplayContext, ModConfig)}.
     *
     * @param context the display context
     * @return the Y offset to apply
     */
    public float getItemOffsetY(ItemDisplayContext context) {
        // The GUI limits offsets to -0.5–0.5 in steps of 0.05.
        return ItemScaleCalculator.calculateOffsetY(context, this);
    }
}
