// Stand-in for Minecraft's ClientboundPongResponsePacket (written for this project): a ping
// request's time, sent back.
package net.minecraft.network.protocol.ping;

import net.minecraft.network.protocol.Packet;

public record ClientboundPongResponsePacket(long time) implements Packet {
}
