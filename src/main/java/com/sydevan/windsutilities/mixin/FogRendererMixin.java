/*
 * Removes fog according to config, in two places. When global fog is off, getBuffer is
 * short-circuited to a slice of the empty buffer. setupFog's returned FogData is rewritten after
 * vanilla computes it, with checks in this order: global fog; lava, powder snow and water by the
 * camera's fog type; blindness and darkness on the camera entity; and finally atmospheric fog. The
 * first rule that matches clears the data and returns, so later checks run only when no earlier
 * one applied.
 */
package com.sydevan.windsutilities.mixin;

import com.mojang.renderpearl.api.buffers.GpuBuffer;
import com.mojang.renderpearl.api.buffers.GpuBufferSlice;
import com.sydevan.windsutilities.config.ModConfig;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.FogType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FogRenderer.class)
public abstract class FogRendererMixin {

    @Shadow
    private GpuBuffer emptyBuffer;

    @Shadow
    public static int FOG_UBO_SIZE;

    /**
     * The body never runs: as a shadow, calls bind to the target class's own getFogType.
     */
    @Shadow
    private FogType getFogType(Camera camera) {
        throw new AssertionError();
    }

    @Inject(method = "getBuffer", at = @At("HEAD"), cancellable = true)
    private void onGetBuffer(FogRenderer.FogMode fogMode, CallbackInfoReturnable<GpuBufferSlice> cir) {
        ModConfig config = ModConfig.get();
        if (config.noGlobalFog) {
            // For every fog mode, returns a slice from offset 0 of length FOG_UBO_SIZE of the
            // empty buffer instead of vanilla's fog buffer.
            cir.setReturnValue(this.emptyBuffer.slice(0L, FOG_UBO_SIZE));
        }
    }

    @Inject(method = "setupFog", at = @At("RETURN"))
    private void onSetupFog(Camera camera, int renderDistance, DeltaTracker deltaTracker, float viewDistance, ClientLevel clientLevel, CallbackInfoReturnable<FogData> cir) {
        FogData data = cir.getReturnValue();
        // A null result is passed back unchanged.
        if (data == null) return;

        ModConfig config = ModConfig.get();
        if (config.noGlobalFog) {
            winds$clearFog(data);
            return;
        }

        FogType fogType = this.getFogType(camera);
        if (fogType == FogType.LAVA && config.noLavaFog) {
            winds$clearFog(data);
            return;
        }

        if (fogType == FogType.POWDER_SNOW && config.noPowderSnowFog) {
            winds$clearFog(data);
            return;
        }

        if (fogType == FogType.WATER && config.noWaterFog) {
            winds$clearFog(data);
            return;
        }

        Entity cameraEntity = camera.entity();
        // Effect-based rules apply only when the camera entity is living; other camera entities
        // skip straight to the atmospheric check.
        if (cameraEntity instanceof LivingEntity living) {
            if (living.hasEffect(MobEffects.BLINDNESS) && config.noBlindnessFog) {
                winds$clearFog(data);
                return;
            }

            if (living.hasEffect(MobEffects.DARKNESS) && config.noDarknessFog) {
                winds$clearFog(data);
                return;
            }
        }

        // Checked last, so it is reached only when no fluid or effect rule has already cleared the
        // fog.
        if (fogType == FogType.ATMOSPHERIC && config.noAtmosphericFog) {
            winds$clearFog(data);
        }
    }

    /**
     * Pushes every fog distance to Float.MAX_VALUE, so fog never starts within any reachable
     * distance, and zeroes the colour's w component when a colour is present. The FogData is
     * changed in place, so the change shows in the value setupFog returns.
     */
    @Unique
    private static void winds$clearFog(FogData data) {
        data.environmentalStart = Float.MAX_VALUE;
        data.environmentalEnd = Float.MAX_VALUE;
        data.renderDistanceStart = Float.MAX_VALUE;
        data.renderDistanceEnd = Float.MAX_VALUE;
        data.skyEnd = Float.MAX_VALUE;
        data.cloudEnd = Float.MAX_VALUE;
        if (data.color != null) {
            data.color.w = 0.0F;
        }
    }
}
