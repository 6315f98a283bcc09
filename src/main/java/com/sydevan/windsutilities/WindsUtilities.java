/*
 * Client-side entry point that loads the configuration and then calls each feature's registration
 * method in a fixed order: network callbacks, the shulker box tooltip, chat commands, keybindings
 * and freecam. The config load comes first, so every registration call below runs after it has
 * returned.
 */
package com.sydevan.windsutilities;

import com.sydevan.windsutilities.command.CommandRegistrar;
import com.sydevan.windsutilities.config.ConfigManager;
import com.sydevan.windsutilities.freecam.FreecamManager;
import com.sydevan.windsutilities.keybind.ModKeybinds;
import com.sydevan.windsutilities.network.NetworkLifecycleHandler;
import com.sydevan.windsutilities.tooltip.ShulkerTooltipRegistrar;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Main mod entry point for Fabric. */
public class WindsUtilities implements ClientModInitializer {

  public static final String MOD_ID = "winds_utilities";
  public static final String MOD_NAME = "Wind's Utilities";
  /**
   * The logger is named after the display name, not MOD_ID, so log lines carry "Wind's Utilities".
   */
  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

  @Override
  public void onInitializeClient() {
    LOGGER.info("Initializing {}", MOD_NAME);

    // Load configuration
    ConfigManager.load();

    // Register network callbacks
    NetworkLifecycleHandler.register();

    // Register shulker box tooltip
    ShulkerTooltipRegistrar.register();

    // Register commands
    CommandRegistrar.registerAll();

    // Register keybindings
    ModKeybinds.register();

    // Register freecam
    FreecamManager.register();

    // Reached only if every load and registration call above returns without throwing.
    LOGGER.info("{} initialized successfully!", MOD_NAME);
  }
}
