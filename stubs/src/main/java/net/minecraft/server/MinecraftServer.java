// Stand-in for Minecraft's MinecraftServer (written for this project).
package net.minecraft.server;

import net.minecraft.world.TickRateManager;

public abstract class MinecraftServer {
    private final TickRateManager tickRateManager = new TickRateManager();

    public TickRateManager tickRateManager() {
        return tickRateManager;
    }

    public abstract long getAverageTickTimeNanos();
}
