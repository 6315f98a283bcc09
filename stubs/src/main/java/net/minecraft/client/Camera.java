// Stand-in for Minecraft's Camera (written for this project): follows its entity's eyes.
package net.minecraft.client;

import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Entity entity;
    private Vec3 position = new Vec3(0.0, 0.0, 0.0);
    private float yRot;
    private float xRot;
    public FogType fluidInCamera = FogType.ATMOSPHERIC;

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public void alignWithEntity(float partialTicks) {
        setRotation(entity.getYRot(), entity.getXRot());
        setPosition(entity.getX(), entity.getEyeY(), entity.getZ());
    }

    protected void setPosition(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    protected void setRotation(float yaw, float pitch) {
        this.yRot = yaw;
        this.xRot = pitch;
    }

    public boolean isDetached() {
        // Always false here, unlike Minecraft's Camera, which returns true while the view is
        // third-person.
        return false;
    }

    public void extractRenderState(CameraRenderState cameraRenderState, DeltaTracker deltaTracker) {
        cameraRenderState.smartCull = true;
    }

    public Entity entity() {
        return entity;
    }

    public Vec3 position() {
        return position;
    }

    public float yRot() {
        return yRot;
    }

    public float xRot() {
        return xRot;
    }

    public FogType getFluidInCamera() {
        return fluidInCamera;
    }
}
