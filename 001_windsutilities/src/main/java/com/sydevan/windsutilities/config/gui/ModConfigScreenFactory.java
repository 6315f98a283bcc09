/*
 * Builds the YACL configuration screens for the mod: a main screen with a general category and a
 * fog category, and an item scaling screen opened either from a button on the main screen or
 * directly by callers such as the /wind items command. Each option is tied through getter and
 * setter lambdas to fields of the ModConfig object obtained from ConfigManager when the screen is
 * built. Both screens give ConfigManager::save to YACL as their save step. Four private helpers
 * build the options and fix each kind's translation key layout, controller type and slider range,
 * so options of one kind look alike.
 */
package com.sydevan.windsutilities.config.gui;

import com.sydevan.windsutilities.config.ConfigManager;
import com.sydevan.windsutilities.config.ModConfig;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Factory class for creating configuration GUI screens using YACL v3.
 * Provides the main configuration screen and the item scaling submenu.
 */
public final class ModConfigScreenFactory {

    /**
     * Private so the class is used only through its static methods; it holds no state, and every
     * call builds a new builder and a new screen.
     */
    private ModConfigScreenFactory() {
        // Utility class - prevent instantiation
    }

    /**
     * Creates the main configuration screen using YACL v3.
     *
     * @param parent the parent screen to return to
     * @return the configuration screen
     */
    public static Screen createMainScreen(Screen parent) {
        // Fetched once here and captured by every getter and setter lambda below, so all options
        // on this screen read and write this one ModConfig object. When the user saves, YACL
        // passes pending values through the setters and then runs ConfigManager::save. The default
        // literal passed with each binding copies the field initializer in ModConfig, for example
        // true for noFireOverlay and false for fullbright, and is what a reset restores. A changed
        // initializer therefore needs the matching literal changed here too. The item scaling
        // button passes its own YACL screen as the parent, so leaving the submenu comes back here.
        ModConfig config = ConfigManager.getConfig();

        // Create the main category
        ConfigCategory generalCategory = ConfigCategory.createBuilder()
                .name(Component.translatable("winds_utilities.config.category.general"))
                .tooltip(Component.translatable("winds_utilities.config.category.general.tooltip"))
                // Disable Fire Overlay
                .option(createBooleanOption(
                        "no_fire_overlay",
                        true,
                        () -> config.noFireOverlay,
                        val -> config.noFireOverlay = val
                ))
                // Disable Damage Tilt
                .option(createBooleanOption(
                        "no_damage_tilt",
                        true,
                        () -> config.noDamageTilt,
                        val -> config.noDamageTilt = val
                ))
                // Fullbright
                .option(createBooleanOption(
                        "fullbright",
                        false,
                        () -> config.fullbright,
                        val -> config.fullbright = val
                ))

                // Disable Pumpkin Blur
                .option(createBooleanOption(
                        "no_pumpkin_blur",
                        true,
                        () -> config.noPumpkinBlur,
                        val -> config.noPumpkinBlur = val
                ))
                // Disable Shield Icon in Offhand Slot
                .option(createBooleanOption(
                        "no_shield_offhand",
                        true,
                        () -> config.noShieldOffhand,
                        val -> config.noShieldOffhand = val
                ))
                // Totem icon in Offhand Slot visibility
                .option(createBooleanOption(
                        "no_totem_offhand",
                        true,
                        () -> config.noTotemOffhand,
                        val -> config.noTotemOffhand = val
                ))
                // Armor HUD visibility
                .option(createBooleanOption(
                        "armor_hud",
                        true,
                        () -> config.armorHudEnabled,
                        val -> config.armorHudEnabled = val
                ))
                // Armor HUD bars
                .option(createBooleanOption(
                        "armor_hud_show_bars",
                        true,
                        () -> config.armorHudShowBars,
                        val -> config.armorHudShowBars = val
                ))
                // Shulker Box Preview
                .option(createBooleanOption(
                        "shulker_preview",
                        true,
                        () -> config.shulkerPreviewEnabled,
                        val -> config.shulkerPreviewEnabled = val
                ))
                // Item Scaling Submenu button
                .option(
                        ButtonOption.createBuilder()
                                .name(Component.translatable("winds_utilities.config.button.item_scaling"))
                                .text(Component.translatable("winds_utilities.config.button.item_scaling"))
                                .description(OptionDescription.of(Component.translatable("winds_utilities.config.button.item_scaling.desc")))
                                .action((yaclScreen, btn) -> Minecraft.getInstance().setScreen(createItemScalingScreen(yaclScreen)))
                                .build()
                )
                .build();

        // Fog Category
        ConfigCategory fogCategory = ConfigCategory.createBuilder()
                .name(Component.translatable("winds_utilities.config.category.fog"))
                .tooltip(Component.translatable("winds_utilities.config.category.fog.tooltip"))
                .option(createBooleanOption("no_global_fog", false, () -> config.noGlobalFog, val -> config.noGlobalFog = val))
                .option(createBooleanOption("no_lava_fog", true, () -> config.noLavaFog, val -> config.noLavaFog = val))
                .option(createBooleanOption("no_powder_snow_fog", true, () -> config.noPowderSnowFog, val -> config.noPowderSnowFog = val))
                .option(createBooleanOption("no_blindness_fog", true, () -> config.noBlindnessFog, val -> config.noBlindnessFog = val))
                .option(createBooleanOption("no_darkness_fog", true, () -> config.noDarknessFog, val -> config.noDarknessFog = val))
                .option(createBooleanOption("no_water_fog", true, () -> config.noWaterFog, val -> config.noWaterFog = val))
                .option(createBooleanOption("no_atmospheric_fog", false, () -> config.noAtmosphericFog, val -> config.noAtmosphericFog = val))
                .build();

        // Build and return the screen
        return YetAnotherConfigLib.createBuilder()
                .title(Component.translatable("winds_utilities.config.title"))
                .category(generalCategory)
                .category(fogCategory)
                .save(ConfigManager::save)
                .build()
                .generateScreen(parent);
    }

    /**
     * Creates the item scaling configuration screen.
     *
     * @param parent the parent screen to return to
     * @return the item scaling configuration screen
     */
    public static Screen createItemScalingScreen(Screen parent) {
        // The lambdas close over this ModConfig reference, the same capture rule as on the main
        // screen. The enabled toggle passes the item_scaling.option. prefix, so its keys become
        // winds_utilities.config.item_scaling.option.enabled and .enabled.desc. That puts it in
        // the same namespace as the sliders, instead of the default
        // winds_utilities.config.option.enabled. Seven per-item scales share one group, and the
        // two hand scales and two hand Y offsets share another. Every default literal, 1.0 for
        // scales and 0.0 for offsets, matches the ModConfig initializers.
        ModConfig config = ConfigManager.getConfig();

        // Create the scaling category
        ConfigCategory scalingCategory = ConfigCategory.createBuilder()
                .name(Component.translatable("winds_utilities.config.item_scaling.category.main"))
                .tooltip(Component.translatable("winds_utilities.config.item_scaling.category.main.tooltip"))
                // Enable Item Scaling
                .option(createBooleanOption(
                        "enabled",
                        true,
                        () -> config.itemScalingEnabled,
                        val -> config.itemScalingEnabled = val,
                        "item_scaling.option."
                ))
                // Item Group
                .group(
                        OptionGroup.createBuilder()
                                .name(Component.translatable("winds_utilities.config.item_scaling.group.items"))
                                // Totem of Undying scale
                                .option(createScaleOption(
                                        "totem",
                                        1.0f,
                                        () -> config.totemScale,
                                        val -> config.totemScale = val
                                ))
                                // Potions scale
                                .option(createScaleOption(
                                        "potion",
                                        1.0f,
                                        () -> config.potionScale,
                                        val -> config.potionScale = val
                                ))
                                // Food items scale
                                .option(createScaleOption(
                                        "food",
                                        1.0f,
                                        () -> config.foodScale,
                                        val -> config.foodScale = val
                                ))
                                // Shield scale
                                .option(createScaleOption(
                                        "shield",
                                        1.0f,
                                        () -> config.shieldScale,
                                        val -> config.shieldScale = val
                                ))
                                // Weapons scale
                                .option(createScaleOption(
                                        "weapon",
                                        1.0f,
                                        () -> config.weaponScale,
                                        val -> config.weaponScale = val
                                ))
                                // Tools scale
                                .option(createScaleOption(
                                        "tool",
                                        1.0f,
                                        () -> config.toolScale,
                                        val -> config.toolScale = val
                                ))
                                // Other items scale
                                .option(createScaleOption(
                                        "other",
                                        1.0f,
                                        () -> config.otherItemsScale,
                                        val -> config.otherItemsScale = val
                                ))
                                .build()
                )
                // Hand Scaling Group
                .group(
                        OptionGroup.createBuilder()
                                .name(Component.translatable("winds_utilities.config.item_scaling.group.hands"))
                                // Main Hand scale
                                .option(createScaleOption(
                                        "main_hand_scale",
                                        1.0f,
                                        () -> config.mainHandScale,
                                        val -> config.mainHandScale = val
                                ))
                                // Offhand scale
                                .option(createScaleOption(
                                        "off_hand_scale",
                                        1.0f,
                                        () -> config.offHandScale,
                                        val -> config.offHandScale = val
                                ))
                                // Main Hand Y offset
                                .option(createOffsetOption(
                                        "main_hand_offset_y",
                                        0.0f,
                                        () -> config.mainHandOffsetY,
                                        val -> config.mainHandOffsetY = val
                                ))
                                // Off Hand Y offset
                                .option(createOffsetOption(
                                        "off_hand_offset_y",
                                        0.0f,
                                        () -> config.offHandOffsetY,
                                        val -> config.offHandOffsetY = val
                                ))
                                .build()
                )
                .build();

        // Built as its own YACL instance with its own save step, so edits made on this screen are
        // written by ConfigManager::save when this screen saves, whatever happens on the main
        // screen. The parent is the screen to return to when this one closes: the main screen's
        // button passes itself, while the /wind items command passes null.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.translatable("winds_utilities.config.item_scaling.title"))
                .category(scalingCategory)
                .save(ConfigManager::save)
                .build()
                .generateScreen(parent);
    }

    // ========== Helper methods for creating options ==========

    private static Option<Boolean> createBooleanOption(String key, boolean def, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        // Two-argument form used by every general and fog toggle. It fills in the option. prefix,
        // which gives keys such as winds_utilities.config.option.no_lava_fog and
        // winds_utilities.config.option.no_lava_fog.desc.
        return createBooleanOption(key, def, getter, setter, "option.");
    }

    /**
     * Builds a checkbox option. Its name key is winds_utilities.config, then prefix, then key, and
     * its description key adds .desc to that. The prefix is joined to the key with no separator,
     * so it must end with a dot: item_scaling.option. plus enabled gives
     * item_scaling.option.enabled, while a prefix without the dot would run the words together.
     */
    private static Option<Boolean> createBooleanOption(String key, boolean def, Supplier<Boolean> getter, Consumer<Boolean> setter, String prefix) {
        return Option.<Boolean>createBuilder()
                .name(Component.translatable("winds_utilities.config." + prefix + key))
                .description(OptionDescription.of(Component.translatable("winds_utilities.config." + prefix + key + ".desc")))
                .binding(def, getter, setter)
                .controller(TickBoxControllerBuilder::create)
                .build();
    }

    /**
     * Percentage slider for size multipliers. It runs from 0.1 to 2.0 in steps of 0.05, which
     * gives 39 positions, and 1.0 shows as 100%. The label multiplies by 100 and rounds to a whole
     * number, so 0.75 shows as 75%. A stored 1.05f, whose product with 100 lands just under 105 in
     * float arithmetic, still shows as 105% because of the rounding.
     */
    private static Option<Float> createScaleOption(String key, float def, Supplier<Float> getter, Consumer<Float> setter) {
        return Option.<Float>createBuilder()
                .name(Component.translatable("winds_utilities.config.item_scaling.option." + key))
                .description(OptionDescription.of(Component.translatable("winds_utilities.config.item_scaling.option." + key + ".desc")))
                .binding(def, getter, setter)
                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                        .range(0.1f, 2.0f)
                        .step(0.05f)
                        .formatValue(v -> Component.literal(Math.round(v * 100) + "%"))
                )
                .build();
    }

    /**
     * Slider for the first-person hand Y offsets. It runs from -0.5 to 0.5 in steps of 0.05,
     * giving 21 positions with 0.0 in the middle, the same range noted on the ModConfig fields.
     * The label is the raw value with two decimals, so -0.25 shows as -0.25 and 0.5 as 0.50.
     * String.format without a locale argument uses the default locale, so the decimal separator
     * follows the user's locale and can be 0,50 in some.
     */
    private static Option<Float> createOffsetOption(String key, float def, Supplier<Float> getter, Consumer<Float> setter) {
        return Option.<Float>createBuilder()
                .name(Component.translatable("winds_utilities.config.item_scaling.option." + key))
                .description(OptionDescription.of(Component.translatable("winds_utilities.config.item_scaling.option." + key + ".desc")))
                .binding(def, getter, setter)
                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                        .range(-0.5f, 0.5f)
                        .step(0.05f)
                        .formatValue(v -> Component.literal(String.format("%.2f", v)))
                )
                .build();
    }
}
