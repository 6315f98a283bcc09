/*
 * While freecam is active, takes over mouse turning. The mouse movement accumulated since the last
 * turn is scaled by the game's sensitivity curve, inverted according to the options, and given to
 * FreecamManager instead of the player. The accumulators are then cleared and vanilla's turn is
 * cancelled, so the player's own view does not rotate.
 */
package com.sydevan.windsutilities.mixin;

import com.sydevan.windsutilities.freecam.FreecamManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public abstract class MouseHandlerMixin {

    @Shadow
    @Final
    private Minecraft minecraft;

    @Shadow
    private double accumulatedDX;

    @Shadow
    private double accumulatedDY;

    @Inject(method = "turnPlayer", at = @At("HEAD"), cancellable = true)
    private void windsutilities$onTurnPlayer(double movementTime, CallbackInfo ci) {
        if (FreecamManager.isFreecamActive()) {
            // Worked example: sensitivity 0.5 gives 0.5 * 0.6 + 0.2 = 0.5, and 0.5 cubed times 8
            // is 1.0, so each unit of accumulated movement becomes one unit of turn.
            double sensitivity = this.minecraft.options.sensitivity().get() * 0.6D + 0.2D;
            double mult = sensitivity * sensitivity * sensitivity * 8.0D;
            double dx = accumulatedDX * mult;
            double dy = accumulatedDY * mult;

            if (this.minecraft.options.invertMouseY().get()) dy = -dy;
            if (this.minecraft.options.invertMouseX().get()) dx = -dx;

            FreecamManager.onMouseTurn(dx, dy);

            // Cancelling skips vanilla's method, including any reset it would do, so zeroing the
            // accumulators here keeps the same movement from being counted again on the next call.
            accumulatedDX = 0.0D;
            accumulatedDY = 0.0D;
            ci.cancel();
        }
    }
}
