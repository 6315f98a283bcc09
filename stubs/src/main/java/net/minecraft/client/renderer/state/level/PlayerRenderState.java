// Stand-in for Minecraft's PlayerRenderState (written for this project).
package net.minecraft.client.renderer.state.level;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class PlayerRenderState {
    public AvatarRenderState avatarRenderState = new AvatarRenderState();
}
