/*
 * Cancels GameRenderer.bobHurt at its start while noDamageTilt is on, so the camera gets no hurt
 * tilt in that frame.
 */
package com.sydevan.windsutilities.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.sydevan.windsutilities.config.ModConfig;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

    /** Skips the camera's hurt tilt while noDamageTilt is set. */
    @Inject(method = "bobHurt", at = @At("HEAD"), cancellable = true)
    private void windsutilities$onBobHurt(PoseStack poseStack, float partialTicks, CallbackInfo ci) {
        // With the flag off the method runs unchanged, and FrameEffectsTest then expects a
        // negative tilt.
        if (ModConfig.get().noDamageTilt) {
            ci.cancel();
        }
    }
}
