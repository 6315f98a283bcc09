/*
 * Moves the camera while freecam is active. After vanilla aligns the camera with its entity, the
 * position and rotation are replaced with FreecamManager's values, interpolated for the given
 * partial tick. isDetached reports true, so the game treats the view as detached from the player,
 * as it does in third person.
 */
package com.sydevan.windsutilities.mixin;

import com.sydevan.windsutilities.freecam.FreecamManager;

import net.minecraft.client.Camera;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Camera.class)
public abstract class CameraMixin {

    @Shadow
    protected abstract void setPosition(double x, double y, double z);

    @Shadow
    protected abstract void setRotation(float yaw, float pitch);

    /**
     * Injecting at TAIL lets vanilla's alignment run first, then overwrites its position and
     * rotation, so none of vanilla's placement survives while freecam is on.
     */
    @Inject(method = "alignWithEntity", at = @At("TAIL"))
    private void windsutilities$onAlignWithEntity(float partialTicks, CallbackInfo ci) {
        if (FreecamManager.isFreecamActive()) {
            Vec3 pos = FreecamManager.getInterpolatedPos(partialTicks);
            this.setPosition(pos.x, pos.y, pos.z);
            this.setRotation(FreecamManager.getYaw(partialTicks), FreecamManager.getPitch(partialTicks));
        }
    }

    /**
     * At HEAD with cancellation: when freecam is active, the result is forced to true before
     * vanilla's logic runs; otherwise vanilla's own answer stands.
     */
    @Inject(method = "isDetached", at = @At("HEAD"), cancellable = true)
    private void windsutilities$onIsDetached(CallbackInfoReturnable<Boolean> cir) {
        if (FreecamManager.isFreecamActive()) {
            cir.setReturnValue(true);
        }
    }
}
