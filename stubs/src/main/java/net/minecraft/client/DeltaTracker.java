// Stand-in for Minecraft's DeltaTracker (written for this project).
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
