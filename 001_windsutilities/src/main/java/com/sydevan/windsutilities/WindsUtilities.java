package com.sydevan.windsutilities;

import com.sydevan.windsutilities.command.CommandRegistrar;
import com.sydevan.windsutilities.config.ConfigManager;
import com.sydevan.windsutilities.network.NetworkLifecycleHandler;
import com.sydevan.windsutilities.tooltip.ShulkerTooltipRegistrar;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wind's Utilities - A client-side Quality of Life mod.
 *
 * <p>Client entry point: loads the configuration and registers the network handlers,
 * the shulker box tooltip and the client commands.</p>
 */
public class WindsUtilities implements ClientModInitializer {
    /** Internal mod identifier, used for registration and resource locations */
    public static final String MOD_ID = "winds_utilities";

    /** Human-readable mod name for display purposes */
    public static final String MOD_NAME = "Wind's Utilities";

    /** Logger instance for debugging and diagnostic output */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    /**
     * Called once by Fabric at client start. The config is loaded before the network handlers,
     * tooltip and commands are registered, so it is in place before any of them runs.
     */
    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing {}", MOD_NAME);

        // Load configuration from file
        ConfigManager.load();

        // Initialize network handlers
        NetworkLifecycleHandler.register();

        // Register shulker box tooltip renderer
        ShulkerTooltipRegistrar.register();

        // Register client commands
        CommandRegistrar.registerAll();

        // Reached only if every step above returned without throwing.
        LOGGER.info("{} initialized successfully!", MOD_NAME);
    }
}
