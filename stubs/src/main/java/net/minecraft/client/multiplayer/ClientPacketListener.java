// Stand-in for Minecraft's ClientPacketListener (written for this project): the client's end of a
// connection to the stand-in server.
package net.minecraft.client.multiplayer;

import java.util.UUID;
import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {
    public PlayerInfo getPlayerInfo(UUID uuid) {
        return null;
    }

    public void send(Packet packet) {
    }
}
