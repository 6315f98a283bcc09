// Stand-in for Minecraft's LocalPlayer (written for this project).
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class LocalPlayer extends AbstractClientPlayer {
    public void sendOverlayMessage(Component message) {
        Minecraft.getInstance().gui.print("overlay", message);
    }
}
