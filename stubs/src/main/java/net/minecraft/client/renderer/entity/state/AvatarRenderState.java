// Stand-in for Minecraft's AvatarRenderState (written for this project).
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.HumanoidArm;

public class AvatarRenderState {
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
}
