// Stand-in for Minecraft's SubmitNodeCollector (written for this project): records each item
// submitted with the pose it was drawn at.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public record SubmittedItem(ItemStack stack, ItemDisplayContext context, Matrix4f pose) {
    }

    public final List<SubmittedItem> items = new ArrayList<>();

    public void submitItem(PoseStack poseStack, ItemStack stack, ItemDisplayContext context) {
        items.add(new SubmittedItem(stack, context, poseStack.pose()));
    }
}
