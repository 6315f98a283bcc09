/*
 * Changes first-person hand rendering in three ways. All hands are skipped in freecam, an offhand
 * shield or totem can be hidden by config, and a held item can be moved up or down and scaled
 * around its single item submit call. The before and after hooks on that submit call form a pair:
 * the first pushes a pose and transforms it, and the second pops it. Both recompute the same
 * condition from the same inputs, so a push and a pop match only while the config and
 * ItemScaleCalculator give the same answers on both calls.
 */
package com.sydevan.windsutilities.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.sydevan.windsutilities.config.ModConfig;
import com.sydevan.windsutilities.freecam.FreecamManager;
import com.sydevan.windsutilities.item.ItemScaleCalculator;

import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.FirstPersonHandsAndItemsRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FirstPersonHandsAndItemsRenderer.class)
public class FirstPersonHandsAndItemsRendererMixin {

    /**
     * Skip all first-person rendering during freecam.
     */
    @Inject(method = "submitHandsWithItems", at = @At("HEAD"), cancellable = true)
    private void onSubmitHandsWithItems(float tickDelta, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, PlayerRenderState playerRenderState, FirstPersonHandsAndItemsRenderState handsAndItemsRenderState, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole method, so no arm or item is drawn and the per-arm
        // hooks below never run that frame.
        if (FreecamManager.isFreecamActive()) {
            ci.cancel();
        }
    }

    /**
     * Skip shield or totem in offhand if their visibility is disabled.
     */
    @Inject(method = "submitArmWithItem", at = @At("HEAD"), cancellable = true)
    private void onSubmitArmWithItem(PlayerRenderState playerRenderState, FirstPersonHandsAndItemsRenderState handsAndItemsRenderState, float tickDelta, float pitch, InteractionHand hand, float swingProgress, ItemStack itemStack, float equipProgress, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light, CallbackInfo ci) {
        // Only the offhand is filtered; a shield or totem in the main hand still renders, and null
        // or empty stacks fall through untouched.
        if (hand == InteractionHand.OFF_HAND && itemStack != null && !itemStack.isEmpty()) {
            ModConfig config = ModConfig.get();
            if (config.noShieldOffhand && itemStack.is(Items.SHIELD)) {
                // Cancelling submitArmWithItem at HEAD skips the whole arm call, so the offhand
                // arm is hidden along with the shield, not just the item.
                ci.cancel();
                return;
            }
            if (config.noTotemOffhand && itemStack.is(Items.TOTEM_OF_UNDYING)) {
                ci.cancel();
            }
        }
    }

    /**
     * Apply positional offset and scale to the item rendering in the player's hand.
     */
    @Inject(method = "submitArmWithItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/item/ItemStackRenderState;submit(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;III)V"))
    private void onBeforeSubmitItem(PlayerRenderState playerRenderState, FirstPersonHandsAndItemsRenderState handsAndItemsRenderState, float tickDelta, float pitch, InteractionHand hand, float swingProgress, ItemStack itemStack, float equipProgress, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light, CallbackInfo ci) {
        ModConfig config = ModConfig.get();
        // This early exit must stay identical to the one in onAfterSubmitItem; if the two differ,
        // a push is left without a pop, or a pop runs without a push.
        if (!config.itemScalingEnabled || itemStack == null || itemStack.isEmpty()) {
            return;
        }

        boolean isRightArm;
        // Without avatar state, the main hand is assumed to be the right arm. Otherwise the hand
        // is mapped through the avatar's main arm, so a left-handed player's OFF_HAND resolves to
        // RIGHT.
        if (playerRenderState == null || playerRenderState.avatarRenderState == null) {
            isRightArm = hand == InteractionHand.MAIN_HAND;
        } else {
            boolean isMainHand = hand == InteractionHand.MAIN_HAND;
            HumanoidArm arm = isMainHand ? playerRenderState.avatarRenderState.mainArm : playerRenderState.avatarRenderState.mainArm.getOpposite();
            isRightArm = (arm == HumanoidArm.RIGHT);
        }

        ItemDisplayContext displayContext = isRightArm ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND;
        // The scale depends on the stack and the side; the offset depends only on the side and
        // config.
        float scale = ItemScaleCalculator.calculateScale(itemStack, displayContext, config);
        float offsetY = ItemScaleCalculator.calculateOffsetY(displayContext, config);

        // A pose is pushed only when there is something to apply, so the default case (scale 1,
        // offset 0) leaves the pose stack untouched; the after hook pops under the same test.
        if (scale != 1.0F || offsetY != 0.0F) {
            poseStack.pushPose();
            if (offsetY != 0.0F) {
                // The translation is applied before the scale, so the offset is measured in the
                // unscaled frame: with offsetY 0.1 and scale 2, the item moves 0.1 units, not 0.2.
                poseStack.translate(0.0F, offsetY, 0.0F);
            }
            if (scale != 1.0F) {
                poseStack.scale(scale, scale, scale);
            }
        }
    }

    /**
     * Restore the pose stack after rendering the item.
     */
    @Inject(method = "submitArmWithItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/item/ItemStackRenderState;submit(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;III)V", shift = At.Shift.AFTER))
    private void onAfterSubmitItem(PlayerRenderState playerRenderState, FirstPersonHandsAndItemsRenderState handsAndItemsRenderState, float tickDelta, float pitch, InteractionHand hand, float swingProgress, ItemStack itemStack, float equipProgress, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light, CallbackInfo ci) {
        ModConfig config = ModConfig.get();
        if (!config.itemScalingEnabled || itemStack == null || itemStack.isEmpty()) {
            return;
        }

        boolean isRightArm;
        // This arm resolution duplicates the one in onBeforeSubmitItem and must pick the same
        // side, or a different scale and offset would decide whether to pop.
        if (playerRenderState == null || playerRenderState.avatarRenderState == null) {
            isRightArm = hand == InteractionHand.MAIN_HAND;
        } else {
            boolean isMainHand = hand == InteractionHand.MAIN_HAND;
            HumanoidArm arm = isMainHand ? playerRenderState.avatarRenderState.mainArm : playerRenderState.avatarRenderState.mainArm.getOpposite();
            isRightArm = (arm == HumanoidArm.RIGHT);
        }

        ItemDisplayContext displayContext = isRightArm ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND;
        float scale = ItemScaleCalculator.calculateScale(itemStack, displayContext, config);
        float offsetY = ItemScaleCalculator.calculateOffsetY(displayContext, config);
        // Pops only under the same condition that pushed in onBeforeSubmitItem; a mismatch would
        // leave the pose stack unbalanced for the rest of the arm rendering.
        if (scale != 1.0F || offsetY != 0.0F) {
            poseStack.popPose();
        }
    }
}
