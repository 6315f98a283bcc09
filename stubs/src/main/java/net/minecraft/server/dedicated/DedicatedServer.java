// Stand-in for Minecraft's DedicatedServer (written for this project): the multiplayer server the
// client connects to, ticking at the given rate.
package net.minecraft.server.dedicated;

import net.minecraft.server.MinecraftServer;

public class DedicatedServer extends MinecraftServer {
    public DedicatedServer(float tickRate) {
        super(tickRate, 0L);
    }
}
