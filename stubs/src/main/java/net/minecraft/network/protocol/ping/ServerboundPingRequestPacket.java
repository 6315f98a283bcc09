// Stand-in for Minecraft's ServerboundPingRequestPacket (written for this project).
package net.minecraft.network.protocol.ping;

import net.minecraft.network.protocol.Packet;

public record ServerboundPingRequestPacket(long time) implements Packet {
}
