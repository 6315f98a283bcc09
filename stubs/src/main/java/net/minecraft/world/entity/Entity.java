// Stand-in for Minecraft's Entity (written for this project): a position and a rotation.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.util.Mth;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    protected double x;
    protected double y;
    protected double z;
    protected float yRot;
    protected float xRot;
    public boolean onFire;

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    public double getEyeY() {
        return y + 1.62;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public UUID getUUID() {
        return uuid;
    }

    public boolean isOnFire() {
        return onFire;
    }

    /** Nothing in the stand-in world removes an entity. */
    public boolean isRemoved() {
        return false;
    }

    /** Mouse turn, as in the game: 0.15 degrees a unit, pitch held to +-90. */
    public void turn(double yRotDelta, double xRotDelta) {
        yRot += (float) yRotDelta * 0.15F;
        xRot = Mth.clamp(xRot + (float) xRotDelta * 0.15F, -90.0F, 90.0F);
    }
}
