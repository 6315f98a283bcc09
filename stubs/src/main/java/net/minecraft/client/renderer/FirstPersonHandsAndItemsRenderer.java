// Stand-in for Minecraft's FirstPersonHandsAndItemsRenderer (written for this project): submits
// each hand's item from the extracted render state.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.FirstPersonHandsAndItemsRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Submits only each non-empty hand's item, with the first-person context of the side its arm is
 * on. Pitch, swing and equip progress are fixed at zero and the light value is fixed. Unlike
 * Minecraft, no bare arm is drawn and no hand animation moves the pose.
 */
public class FirstPersonHandsAndItemsRenderer {
    public void submitHandsWithItems(float tickDelta, PoseStack poseStack, SubmitNodeCollector submitNodeCollector,
            PlayerRenderState playerRenderState, FirstPersonHandsAndItemsRenderState handsAndItemsRenderState) {
        submitArmWithItem(playerRenderState, handsAndItemsRenderState, tickDelta, 0.0F, InteractionHand.MAIN_HAND, 0.0F,
                handsAndItemsRenderState.mainHandItem, 0.0F, poseStack, submitNodeCollector, 15728880);
        submitArmWithItem(playerRenderState, handsAndItemsRenderState, tickDelta, 0.0F, InteractionHand.OFF_HAND, 0.0F,
                handsAndItemsRenderState.offHandItem, 0.0F, poseStack, submitNodeCollector, 15728880);
    }

    private void submitArmWithItem(PlayerRenderState playerRenderState, FirstPersonHandsAndItemsRenderState handsAndItemsRenderState,
            float tickDelta, float pitch, InteractionHand hand, float swingProgress, ItemStack itemStack, float equipProgress,
            PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light) {
        if (itemStack.isEmpty()) return;
        HumanoidArm arm = hand == InteractionHand.MAIN_HAND
                ? playerRenderState.avatarRenderState.mainArm : playerRenderState.avatarRenderState.mainArm.getOpposite();
        ItemDisplayContext context = arm == HumanoidArm.RIGHT
                ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND;
        new ItemStackRenderState(itemStack, context).submit(poseStack, submitNodeCollector, light, 0, 0);
    }
}
