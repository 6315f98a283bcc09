// Stand-in for Minecraft's IntegratedServer (written for this project): the singleplayer server,
// ticking 20 times a second, each tick taking the given milliseconds of work.
package net.minecraft.client.server;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
    public IntegratedServer(long msPerTick) {
        super(20.0F, msPerTick);
    }
}
