/*
 * Cancels ScreenEffectRenderer.renderFire at its start while noFireOverlay is on, so the burning
 * overlay is not drawn. With the setting off the method runs as usual.
 */
package com.sydevan.windsutilities.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.sydevan.windsutilities.config.ModConfig;

import net.minecraft.client.renderer.ScreenEffectRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ScreenEffectRenderer.class)
public abstract class ScreenEffectRendererMixin {

    /** Skips the burning overlay while noFireOverlay is set. */
    @Inject(method = "renderFire", at = @At("HEAD"), cancellable = true)
    private void windsutilities$onRenderFire(PoseStack poseStack, CallbackInfo ci) {
        // The setting is on by default: StartTest finds "noFireOverlay": true in a freshly written
        // config.
        if (ModConfig.get().noFireOverlay) {
            ci.cancel();
        }
    }
}
