// Stand-in for Minecraft's ItemStackRenderState (written for this project).
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    private final ItemStack stack;
    private final ItemDisplayContext context;

    public ItemStackRenderState(ItemStack stack, ItemDisplayContext context) {
        this.stack = stack;
        this.context = context;
    }

    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light, int overlay, int outlineColor) {
        // Light, overlay and outline colour are ignored here, whereas Minecraft passes them to
        // each layer.
        submitNodeCollector.submitItem(poseStack, stack, context);
    }
}
