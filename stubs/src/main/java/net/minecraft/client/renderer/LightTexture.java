// Stand-in for Minecraft's LightTexture (written for this project): the lightmap's brightness, the
// stand-in world's dim light while in a world.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class LightTexture {
    private static final float WORLD_LIGHT = 0.25F;

    private final Minecraft minecraft;
    private float brightness;

    public LightTexture(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void updateLightTexture(float partialTicks) {
        brightness = minecraft.level == null ? 0.0F : WORLD_LIGHT;
    }

    public float brightness() {
        return brightness;
    }
}
