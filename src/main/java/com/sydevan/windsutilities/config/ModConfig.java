package com.sydevan.windsutilities.config;

import com.sydevan.windsutilities.config.gui.ModConfigScreenFactory;
import com.sydevan.windsutilities.item.ItemScaleCalculator;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Configuration settings for the mod.
 *
 * <p>Access via {@link #get()}.
 */
public class ModConfig {

  /** Disable the fire overlay when on fire. */
  public boolean noFireOverlay = true;

  /** Disable the screen tilt animation when taking damage. */
  public boolean noDamageTilt = true;

  /** Enable fullbright (max light). */
  public boolean fullbright = false;

  /** Disable the pumpkin blur overlay. */
  public boolean noPumpkinBlur = true;

  /** Hide the shield in the offhand. */
  public boolean noShieldOffhand = true;

  /** Hide the totem in the offhand. */
  public boolean noTotemOffhand = true;

  /** Show the armor HUD overlay. */
  public boolean armorHudEnabled = true;

  /** Show durability bars in the armor HUD. */
  public boolean armorHudShowBars = true;

  /** Show items stored in shulker boxes when hovering in inventory. */
  public boolean shulkerPreviewEnabled = true;

  /** Auto-exit freecam when the player takes damage. */
  public boolean freecamAutoExitOnDamage = true;

  /** Freecam flight speed multiplier (0.1-10.0). */
  public float freecamFlightSpeed = 1.0f;

  /** Freecam sprint speed multiplier. */
  public float freecamSprintMultiplier = 2.5f;

  /** Disable all fog (overrides individual fog toggles). */
  public boolean noGlobalFog = false;

  /** Disable lava fog. */
  public boolean noLavaFog = true;

  /** Disable powder snow fog. */
  public boolean noPowderSnowFog = true;

  /** Disable blindness effect fog. */
  public boolean noBlindnessFog = true;

  /** Disable darkness effect fog. */
  public boolean noDarknessFog = true;

  /** Disable water/underwater fog. */
  public boolean noWaterFog = true;

  /** Disable atmospheric/biome fog. */
  public boolean noAtmosphericFog = false;

  /** Enable custom item scaling. */
  public boolean itemScalingEnabled = true;

  /** Scale multiplier for totems in first person. */
  public float totemScale = 1.0f;

  /** Scale multiplier for potions in first person. */
  public float potionScale = 1.0f;

  /** Scale multiplier for food items in first person. */
  public float foodScale = 1.0f;

  /** Scale multiplier for shields in first person. */
  public float shieldScale = 1.0f;

  /** Scale multiplier for weapons in first person. */
  public float weaponScale = 1.0f;

  /** Scale multiplier for tools in first person. */
  public float toolScale = 1.0f;

  /** Scale multiplier for other items in first person. */
  public float otherItemsScale = 1.0f;

  /** Scale multiplier for items held in the main hand. */
  public float mainHandScale = 1.0f;

  /** Scale multiplier for items held in the offhand. */
  public float offHandScale = 1.0f;

  /** Y-axis offset for main hand items. */
  public float mainHandOffsetY = 0.0f;

  /** Y-axis offset for offhand items. */
  public float offHandOffsetY = 0.0f;

  /**
   * Returns the current configuration instance.
   *
   * @return the active {@link ModConfig}
   */
  public static ModConfig get() {
    // This goes through ConfigManager on every call instead of keeping its own copy, so callers
    // always get whichever instance ConfigManager currently holds. The fields above are plain
    // public values with no clamping. For example, the 0.1–10.0 range noted on freecamFlightSpeed
    // is applied by the /freecam speed argument, not here.
    return ConfigManager.getConfig();
  }

  /** Loads the configuration through {@link ConfigManager}. */
  public static void load() {
    // This is a static pass-through; calling it or ConfigManager.load() has the same effect.
    ConfigManager.load();
  }

  /** Saves the current configuration through {@link ConfigManager}. */
  public static void save() {
    // This is a static pass-through as well. Field edits persist only after a save through either
    // path.
    ConfigManager.save();
  }

  /**
   * Creates and returns the main configuration screen.
   *
   * @param parent parent screen (can be null)
   * @return the configured {@link Screen}
   */
  public static Screen createScreen(Screen parent) {
    // /wind passes null here. Screens opened from elsewhere can pass their caller so closing
    // returns there.
    return ModConfigScreenFactory.createMainScreen(parent);
  }

  /**
   * Creates and returns the item scaling configuration screen.
   *
   * @param parent parent screen (can be null)
   * @return the item scaling {@link Screen}
   */
  public static Screen createItemScalingScreen(Screen parent) {
    // The parent is handled the same way as in createScreen.
    return ModConfigScreenFactory.createItemScalingScreen(parent);
  }

  /**
   * Returns the calculated item scale for rendering.
   *
   * @param itemStack the item being rendered
   * @param context the display context (first-person, third-person, etc.)
   * @return the calculated scale factor
   */
  public float getItemScale(ItemStack itemStack, ItemDisplayContext context) {
    // Passes this instance to ItemScaleCalculator along with the stack and display context, so the
    // result depends on the receiver's fields. Call it on the config returned by get().
    return ItemScaleCalculator.calculateScale(itemStack, context, this);
  }

  /**
   * Returns the calculated Y offset for item rendering.
   *
   * @param context the display context (first-person, third-person, etc.)
   * @return the Y-axis position offset
   */
  public float getItemOffsetY(ItemDisplayContext context) {
    // Unlike the scale, the Y offset takes no item stack and depends only on the display context
    // and this config.
    return ItemScaleCalculator.calculateOffsetY(context, this);
  }
}
