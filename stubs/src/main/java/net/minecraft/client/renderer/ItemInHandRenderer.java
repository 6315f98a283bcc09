// Stand-in for Minecraft's ItemInHandRenderer (written for this project): renders each hand's item.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    public void renderHandsWithItems(float tickDelta, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, LocalPlayer player, int light) {
        renderArmWithItem(player, tickDelta, player.getXRot(), InteractionHand.MAIN_HAND, 0.0F, player.getMainHandItem(), 0.0F,
                poseStack, submitNodeCollector, light);
        renderArmWithItem(player, tickDelta, player.getXRot(), InteractionHand.OFF_HAND, 0.0F, player.getOffhandItem(), 0.0F,
                poseStack, submitNodeCollector, light);
    }

    private void renderArmWithItem(AbstractClientPlayer player, float tickDelta, float pitch, InteractionHand hand, float swingProgress,
            ItemStack itemStack, float equipProgress, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light) {
        // An empty hand submits nothing in this stub, whereas Minecraft draws the bare main arm
        // unless the player is invisible.
        if (itemStack.isEmpty()) return;
        HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? player.getMainArm() : player.getMainArm().getOpposite();
        renderItem(player, itemStack, arm == HumanoidArm.RIGHT ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                : ItemDisplayContext.FIRST_PERSON_LEFT_HAND, poseStack, submitNodeCollector, light);
    }

    public void renderItem(LivingEntity livingEntity, ItemStack itemStack, ItemDisplayContext itemDisplayContext, PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector, int light) {
        // Light is ignored here, whereas Minecraft passes it on to the item's render state.
        submitNodeCollector.submitItem(poseStack, itemStack, itemDisplayContext);
    }
}
