/*
 * Turns off the camera render state's smartCull flag on each frame freecam is active. The flag is
 * set after vanilla has filled the state, so vanilla's value is always overwritten.
 */
package com.sydevan.windsutilities.mixin;

import com.sydevan.windsutilities.freecam.FreecamManager;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.state.level.CameraRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraOcclusionMixin {

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void windsutilities$onExtractRenderState(CameraRenderState cameraRenderState, DeltaTracker deltaTracker, CallbackInfo ci) {
        if (FreecamManager.isFreecamActive()) {
            // The flag is only ever cleared here; when freecam is off, whatever vanilla wrote is
            // left untouched.
            cameraRenderState.smartCull = false;
        }
    }
}
