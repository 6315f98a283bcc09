// Stand-in for Minecraft's TickRateManager (written for this project).
package net.minecraft.world;

public class TickRateManager {
    private float tickrate = 20.0F;
    private boolean frozen;

    public float tickrate() {
        return tickrate;
    }

    public void setTickRate(float tickrate) {
        this.tickrate = tickrate;
    }

    /**
     * Nothing here sets it, so it is never frozen, unlike Minecraft.
     */
    public boolean isFrozen() {
        return frozen;
    }

    public long nanosecondsPerTick() {
        return (long) (1_000_000_000L / tickrate);
    }
}
