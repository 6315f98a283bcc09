// Stand-in for Minecraft's MouseHandler (written for this project): mouse movement turns the player.
package net.minecraft.client;

public class MouseHandler {
    private final Minecraft minecraft;
    private double accumulatedDX;
    private double accumulatedDY;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void onMove(double dx, double dy) {
        accumulatedDX += dx;
        accumulatedDY += dy;
    }

    /**
     * Ignores movementTime and never smooths turns, unlike Minecraft, whose cinematic camera uses
     * it.
     */
    public void turnPlayer(double movementTime) {
        double sensitivity = minecraft.options.sensitivity().get() * 0.6 + 0.2;
        double mult = sensitivity * sensitivity * sensitivity * 8.0;
        double dx = accumulatedDX * mult;
        double dy = accumulatedDY * mult;
        accumulatedDX = 0.0;
        accumulatedDY = 0.0;
        if (minecraft.options.invertMouseY().get()) dy = -dy;
        if (minecraft.options.invertMouseX().get()) dx = -dx;
        if (minecraft.player != null) minecraft.player.turn(dx, dy);
    }
}
