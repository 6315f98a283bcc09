// Stand-in for Minecraft's Level (written for this project).
package net.minecraft.world.level;

import net.minecraft.world.TickRateManager;

public class Level {
    private final TickRateManager tickRateManager = new TickRateManager();

    public TickRateManager tickRateManager() {
        return tickRateManager;
    }
}
