// Stand-in for Minecraft's FogRenderer (written for this project): fog distances by what the camera
// is in and the camera entity's effects; a labelled fog buffer, no GPU.
package net.minecraft.client.renderer.fog;

import com.mojang.renderpearl.api.buffers.GpuBuffer;
import com.mojang.renderpearl.api.buffers.GpuBufferSlice;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.FogType;

public class FogRenderer {
    public static int FOG_UBO_SIZE = 64;

    private GpuBuffer emptyBuffer = new GpuBuffer("empty fog", FOG_UBO_SIZE);
    private final GpuBuffer buffer = new GpuBuffer("fog", FOG_UBO_SIZE * 2L);

    private FogType getFogType(Camera camera) {
        return camera.getFluidInCamera();
    }

    public GpuBufferSlice getBuffer(FogMode fogMode) {
        return buffer.slice(fogMode == FogMode.WORLD ? FOG_UBO_SIZE : 0L, FOG_UBO_SIZE);
    }

    public FogData setupFog(Camera camera, int renderDistance, DeltaTracker deltaTracker, float viewDistance, ClientLevel clientLevel) {
        FogData data = new FogData();
        float end = switch (getFogType(camera)) {
            // Fixed at one block here, whereas Minecraft widens lava fog for spectators and under
            // fire resistance.
            case LAVA -> 1.0F;
            case POWDER_SNOW -> 2.0F;
            // Fixed at 96 blocks here, whereas Minecraft scales water fog by the player's water
            // vision.
            case WATER -> 96.0F;
            default -> viewDistance;
        };
        if (camera.entity() instanceof LivingEntity living) {
            if (living.hasEffect(MobEffects.BLINDNESS)) end = Math.min(end, 5.0F);
            if (living.hasEffect(MobEffects.DARKNESS)) end = Math.min(end, 15.0F);
        }
        data.environmentalStart = end * 0.5F;
        data.environmentalEnd = end;
        data.renderDistanceStart = end * 0.9F;
        data.renderDistanceEnd = end;
        data.skyEnd = end;
        data.cloudEnd = end * 2.0F;
        return data;
    }

    public enum FogMode {
        NONE, WORLD
    }
}
