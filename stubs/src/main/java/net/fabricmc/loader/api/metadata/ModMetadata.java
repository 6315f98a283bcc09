// Stand-in for Fabric Loader's ModMetadata (written for this project).
package net.fabricmc.loader.api.metadata;

import net.fabricmc.loader.api.Version;

public interface ModMetadata {
    Version getVersion();
}
