// Stand-in for Minecraft's ScreenEffectRenderer (written for this project): the burning overlay.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.player.LocalPlayer;

public class ScreenEffectRenderer {
    public void renderScreenEffect(LocalPlayer player, PoseStack poseStack) {
        if (player.isOnFire()) renderFire(poseStack);
    }

    private void renderFire(PoseStack poseStack) {
        System.out.println("[frame] fire overlay");
    }
}
