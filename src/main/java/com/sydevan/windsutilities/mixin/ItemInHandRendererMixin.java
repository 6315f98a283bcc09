/*
 * Hooks the first-person hand renderer to hide or reshape what the player holds. While freecam is
 * active, the whole hands pass is cancelled. Otherwise, config flags can suppress an off-hand
 * shield or totem. First-person item draws are wrapped so that a pose pushed and transformed at
 * the start of renderItem is popped at its end. The head and return hooks compute scale and offset
 * separately, so both must reach the same push decision for the pose stack to stay balanced.
 */
package com.sydevan.windsutilities.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.sydevan.windsutilities.config.ModConfig;
import com.sydevan.windsutilities.freecam.FreecamManager;
import com.sydevan.windsutilities.item.ItemScaleCalculator;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public class ItemInHandRendererMixin {

    /**
     * Cancelling at HEAD skips both arms and their items, so the free camera shows no first-person
     * hands.
     */
    @Inject(method = "renderHandsWithItems", at = @At("HEAD"), cancellable = true)
    private void onRenderHandsWithItems(float tickDelta, PoseStack poseStack,
                                        SubmitNodeCollector submitNodeCollector,
                                        LocalPlayer player, int light, CallbackInfo ci) {
        if (FreecamManager.isFreecamActive()) {
            ci.cancel();
        }
    }

    @Inject(method = "renderArmWithItem", at = @At("HEAD"), cancellable = true)
    private void onRenderArmWithItem(AbstractClientPlayer player, float tickDelta, float pitch,
                                     InteractionHand hand, float swingProgress, ItemStack itemStack,
                                     float equipProgress, PoseStack poseStack,
                                     SubmitNodeCollector submitNodeCollector, int light,
                                     CallbackInfo ci) {
        // Only a non-empty off-hand stack is checked; main-hand items and empty off-hands fall
        // through and render normally.
        if (hand == InteractionHand.OFF_HAND && itemStack != null && !itemStack.isEmpty()) {
            ModConfig config = ModConfig.get();
            // Each item check cancels and returns on its own, so enabling one flag never hides the
            // other item.
            if (config.noShieldOffhand && itemStack.is(Items.SHIELD)) {
                ci.cancel();
                return;
            }
            if (config.noTotemOffhand && itemStack.is(Items.TOTEM_OF_UNDYING)) {
                ci.cancel();
                return;
            }
        }
    }

    @Inject(method = "renderItem", at = @At("HEAD"))
    private void onRenderItemHead(
            LivingEntity livingEntity,
            ItemStack itemStack,
            ItemDisplayContext itemDisplayContext,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            int light,
            CallbackInfo ci
    ) {
        // A null context is treated like any non-first-person context (third person, GUI and so
        // on), and the pose is left untouched.
        if (itemDisplayContext == null || !itemDisplayContext.firstPerson()) {
            return;
        }

        ModConfig config = ModConfig.get();
        if (!config.itemScalingEnabled) {
            return;
        }

        float scale = ItemScaleCalculator.calculateScale(itemStack, itemDisplayContext, config);
        float offsetY = ItemScaleCalculator.calculateOffsetY(itemDisplayContext, config);

        // Push only when a transform is needed; for example, scale 1.0 with offset 0.0 adds
        // nothing, and the return hook then skips its pop as well.
        if (scale != 1.0f || offsetY != 0.0f) {
            poseStack.pushPose();
            if (offsetY != 0.0f) {
                // The translation is applied before scaling, so an offset of 0.1 moves the item by
                // 0.1 regardless of the scale factor.
                poseStack.translate(0.0f, offsetY, 0.0f);
            }
            if (scale != 1.0f) {
                poseStack.scale(scale, scale, scale);
            }
        }
    }

    @Inject(method = "renderItem", at = @At("RETURN"))
    private void onRenderItemReturn(
            LivingEntity livingEntity,
            ItemStack itemStack,
            ItemDisplayContext itemDisplayContext,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            int light,
            CallbackInfo ci
    ) {
        if (itemDisplayContext == null || !itemDisplayContext.firstPerson()) {
            return;
        }

        ModConfig config = ModConfig.get();
        if (!config.itemScalingEnabled) {
            return;
        }

        // Recomputed from the same item, context and config as at HEAD, so that the pop below
        // matches the earlier push.
        float scale = ItemScaleCalculator.calculateScale(itemStack, itemDisplayContext, config);
        float offsetY = ItemScaleCalculator.calculateOffsetY(itemDisplayContext, config);

        // Undo the pose pushed in onRenderItemHead under the same conditions
        if (scale != 1.0f || offsetY != 0.0f) {
            poseStack.popPose();
        }
    }
}
