package com.sydevan.windsutilities.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sydevan.windsutilities.WindsUtilities;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the active {@link ModConfig} and keeps it in winds_utilities.json in the Fabric config
 * folder.
 */
public final class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static ModConfig config = new ModConfig();

    private ConfigManager() {}

    private static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(WindsUtilities.MOD_ID + ".json");
    }

    /**
     * Reads the config file. A missing file is written with the defaults; a file that can't be
     * read leaves the defaults in force.
     */
    public static void load() {
        Path file = configFile();
        config = new ModConfig();
        if (!Files.exists(file)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
            if (loaded == null) {
                throw new IOException("the file is empty");
            }
            config = loaded;
        } catch (IOException | RuntimeException e) {
            WindsUtilities.LOGGER.error("Could not read {}, using the default settings: {}", file, e.getMessage());
        }
    }

    /** Writes the active config to the config file. */
    public static void save() {
        Path file = configFile();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            WindsUtilities.LOGGER.error("Could not save {}: {}", file, e.getMessage());
        }
    }

    public static ModConfig getConfig() {
        return config;
    }

    public static void setConfig(ModConfig newConfig) {
        config = newConfig;
    }
}
