// Stand-in for Minecraft's CameraRenderState (written for this project).
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
    public boolean smartCull;
}
