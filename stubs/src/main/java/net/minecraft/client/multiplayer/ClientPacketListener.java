// Stand-in for Minecraft's ClientPacketListener (written for this project): the client's end of a
// connection to a stand-in server; packets from the server arrive after the connection's latency
// and are handled on the client thread.
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.network.protocol.ping.ClientboundPongResponsePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;

public class ClientPacketListener {
    private final MinecraftServer server;
    private final long latencyMs;
    private final Queue<Map.Entry<Long, Packet>> inbound = new ConcurrentLinkedQueue<>();

    public ClientPacketListener(MinecraftServer server, long latencyMs) {
        this.server = server;
        this.latencyMs = latencyMs;
        server.start(this);
    }

    public PlayerInfo getPlayerInfo(UUID uuid) {
        return null;
    }

    public void send(Packet packet) {
        server.handle(packet);
    }

    /** A packet the server sent: it arrives after the latency. */
    public void receive(Packet packet) {
        inbound.add(Map.entry(Util.getMillis() + latencyMs, packet));
    }

    /** Hands the packets that have arrived to their handlers. */
    public void deliverPackets() {
        while (!inbound.isEmpty() && inbound.peek().getKey() <= Util.getMillis()) {
            switch (inbound.poll().getValue()) {
                case ClientboundPongResponsePacket packet -> handlePongResponse(packet);
                case ClientboundSetTimePacket packet -> handleSetTime(packet);
                default -> { }
            }
        }
    }

    public void handlePongResponse(ClientboundPongResponsePacket packet) {
    }

    public void handleSetTime(ClientboundSetTimePacket packet) {
    }

    public void close() {
        server.halt();
    }
}
