// Stand-in for Minecraft's ClientboundSetTimePacket (written for this project): the server's game time.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTimePacket(long gameTime) implements Packet {
}
