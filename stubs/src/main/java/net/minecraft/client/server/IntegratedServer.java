// Stand-in for Minecraft's IntegratedServer (written for this project): the singleplayer server.
package net.minecraft.client.server;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
    @Override
    public long getAverageTickTimeNanos() {
        return 0L;
    }
}
