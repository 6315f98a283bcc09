// Stand-in for Fabric API's FabricClientCommandSource (written for this project).
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * An interface in Fabric API, but a concrete class here.
 */
public class FabricClientCommandSource {
    private final Minecraft client;

    public FabricClientCommandSource(Minecraft client) {
        this.client = client;
    }

    public Minecraft getClient() {
        return client;
    }

    public void sendFeedback(Component message) {
        client.gui.chat(message);
    }
}
