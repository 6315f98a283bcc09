/*
 * Adds two HUD hooks. The pumpkin blur overlay texture is skipped when noPumpkinBlur is on. The
 * armor durability column is drawn each time the item hotbar finishes drawing, using the shadowed
 * Minecraft instance.
 */
package com.sydevan.windsutilities.mixin;

import com.sydevan.windsutilities.config.ModConfig;
import com.sydevan.windsutilities.hud.ArmorDurabilityHudRenderer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
public class HudMixin {

    @Shadow
    @Final
    private Minecraft minecraft;

    @Inject(method = "extractTextureOverlay", at = @At("HEAD"), cancellable = true)
    private void onExtractTextureOverlay(GuiGraphicsExtractor guiGraphicsExtractor, Identifier identifier, float opacity, CallbackInfo ci) {
        // The match is a substring test on the identifier path, so any overlay whose path contains
        // "pumpkinblur" is cancelled, whatever its namespace; a null identifier always passes
        // through.
        if (ModConfig.get().noPumpkinBlur && identifier != null && identifier.getPath().contains("pumpkinblur")) {
            ci.cancel();
        }
    }

    @Inject(method = "extractItemHotbar", at = @At("TAIL"))
    private void onExtractItemHotbar(GuiGraphicsExtractor guiGraphicsExtractor, DeltaTracker deltaTracker, CallbackInfo ci) {
        // Called at TAIL so the armor column is drawn after the hotbar; the renderer does its own
        // config, hidden-HUD and spectator checks.
        ArmorDurabilityHudRenderer.render(guiGraphicsExtractor, this.minecraft);
    }
}
