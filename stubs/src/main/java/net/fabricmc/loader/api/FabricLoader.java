// Stand-in for Fabric Loader's FabricLoader (written for this project): config/ under the folder
// the client runs in, and the mod's version from fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Optional;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    public Optional<ModContainer> getModContainer(String id) {
        try (Reader reader = new InputStreamReader(
                FabricLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            // Reads one fabric.mod.json from the class path, so only its id is found; Fabric
            // Loader knows every loaded mod.
            if (!json.get("id").getAsString().equals(id)) return Optional.empty();
            String version = json.get("version").getAsString();
            ModMetadata metadata = () -> () -> version;
            return Optional.of(() -> metadata);
        } catch (Exception e) {
            return Optional.empty();
        }
    }
}
