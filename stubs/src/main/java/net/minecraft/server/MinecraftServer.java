// Stand-in for Minecraft's MinecraftServer (written for this project): a server thread ticking at
// its tick rate, measuring its ticks, answering pings and sending the game time to its one client.
package net.minecraft.server;

import java.util.concurrent.TimeUnit;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.network.protocol.ping.ClientboundPongResponsePacket;
import net.minecraft.network.protocol.ping.ServerboundPingRequestPacket;
import net.minecraft.world.TickRateManager;

public abstract class MinecraftServer {
    private final TickRateManager tickRateManager = new TickRateManager();
    private final long msPerTick;
    private final Thread thread = new Thread(this::run, "Server thread");
    private ClientPacketListener player;
    private volatile long averageTickTimeNanos;

    protected MinecraftServer(float tickRate, long msPerTick) {
        tickRateManager.setTickRate(tickRate);
        this.msPerTick = msPerTick;
    }

    public TickRateManager tickRateManager() {
        return tickRateManager;
    }

    public long getAverageTickTimeNanos() {
        return averageTickTimeNanos;
    }

    /** Starts ticking, with the client at the other end of this connection. */
    public void start(ClientPacketListener player) {
        this.player = player;
        thread.start();
    }

    public void halt() {
        thread.interrupt();
    }

    /** A packet from the client: a ping request is answered with a pong carrying its time back. */
    public void handle(Packet packet) {
        if (packet instanceof ServerboundPingRequestPacket ping) player.receive(new ClientboundPongResponsePacket(ping.time()));
    }

    private void run() {
        try {
            long next = System.nanoTime();
            for (long gameTime = 0; ; gameTime++) {
                long start = System.nanoTime();
                if (gameTime % 20 == 0) player.receive(new ClientboundSetTimePacket(gameTime));
                Thread.sleep(msPerTick);
                long took = System.nanoTime() - start;
                averageTickTimeNanos = gameTime == 0 ? took : (averageTickTimeNanos * 4 + took) / 5;
                next += tickRateManager.nanosecondsPerTick();
                TimeUnit.NANOSECONDS.sleep(next - System.nanoTime());
            }
        } catch (InterruptedException halted) {
            // disconnected: the server stops
        }
    }
}
