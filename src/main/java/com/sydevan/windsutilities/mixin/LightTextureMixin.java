/*
 * While fullbright is on, forces the lightmap's brightness field to full after each
 * updateLightTexture call.
 */
package com.sydevan.windsutilities.mixin;

import com.sydevan.windsutilities.config.ModConfig;

import net.minecraft.client.renderer.LightTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightTexture.class)
public abstract class LightTextureMixin {

    /**
     * Shadow gives the injection access to the target's private brightness field so it can
     * overwrite it.
     */
    @Shadow
    private float brightness;

    /** With fullbright on, the lightmap gives full light wherever the player is. */
    @Inject(method = "updateLightTexture", at = @At("TAIL"))
    private void windsutilities$onUpdateLightTexture(float partialTicks, CallbackInfo ci) {
        if (ModConfig.get().fullbright) {
            // Writing at TAIL replaces the value the update just computed. FrameEffectsTest sees
            // light go from 0.25 to 1.00 and back.
            this.brightness = 1.0F;
        }
    }
}
