package com.sydevan.windsutilities.tracker;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.protocol.ping.ServerboundPingRequestPacket;
import net.minecraft.util.Util;

// Tracks player latency by sending periodic ping requests and caching the response.
public class PingTracker {
	/**
	 * This one shared instance is touched by the client thread and the delayed executor, hence
	 * volatile fields and a copy-on-write list.
	 */
	public static final PingTracker INSTANCE = new PingTracker();
	// Last measured ping in ms, when it arrived, and when we last sent a request.
	private volatile long lastPing = -1L;
	private volatile long lastPongTimestamp = 0L;
	private volatile long lastPingSentTime = 0L;
	// Counts client ticks between periodic pings.
	private int tickCounter = 0;
	// Callbacks awaiting a ping response.
	private final List<Consumer<Long>> pendingCallbacks = new CopyOnWriteArrayList<>();

	private PingTracker() {
	}

	// Reset internal state when joining/leaving servers.
	public synchronized void reset() {
		this.lastPing = -1L;
		this.lastPongTimestamp = 0L;
		this.lastPingSentTime = 0L;
		this.tickCounter = 0;
		this.pendingCallbacks.clear();
	}

	// Stores the measured latency and notifies waiting callbacks.
	public void onPong(long latency) {
		// Negative latency is clamped to 0, so -1 still means only "no measurement yet".
		long validPing = Math.max(0L, latency);
		this.lastPing = validPing;
		this.lastPongTimestamp = System.currentTimeMillis();
		if (!this.pendingCallbacks.isEmpty()) {
			for (Consumer<Long> callback : this.pendingCallbacks) {
				try {
					// Removed before it is called, so the 1200 ms timeout in requestPing, which
					// removes it too, never calls it a second time.
					if (this.pendingCallbacks.remove(callback)) {
						callback.accept(validPing);
					}
				} catch (Exception ignored) {
				}
			}
			this.pendingCallbacks.clear();
		}
	}

	// Send a ping request to the server, at most once every 200 ms.
	public void sendPing(Minecraft client) {
		// No ping is sent in singleplayer or without a connection.
		if (client == null || client.getConnection() == null || client.getSingleplayerServer() != null) {
			return;
		}
		long now = Util.getMillis();
		if (now - this.lastPingSentTime < 200L) {
			return;
		}
		this.lastPingSentTime = now;
		client.getConnection().send(new ServerboundPingRequestPacket(now));
	}

	// Drives periodic ping polling once per second.
	public void tick(Minecraft client) {
		if (client == null || client.getConnection() == null || client.getSingleplayerServer() != null) {
			return;
		}
		this.tickCounter++;
		// 20 client ticks is about one second at the normal 20 ticks per second.
		if (this.tickCounter >= 20) {
			this.tickCounter = 0;
			this.sendPing(client);
		}
	}

	// Request an up-to-date ping; callback receives the latest known value.
	public void requestPing(Minecraft client, Consumer<Long> callback) {
		if (client == null || client.getConnection() == null || client.getSingleplayerServer() != null) {
			callback.accept(0L);
			return;
		}
		long now = System.currentTimeMillis();
		// A reading under 3 s old is returned at once, and a new ping is still sent to refresh it.
		if (this.lastPing >= 0L && now - this.lastPongTimestamp < 3000L) {
			callback.accept(this.lastPing);
			this.sendPing(client);
			return;
		}
		this.pendingCallbacks.add(callback);
		this.sendPing(client);
		// If no pong arrives within 1.2 s, the callback gets the getPing fallback on the executor
		// thread. Whichever side removes the callback first is the only one that calls it.
		CompletableFuture.delayedExecutor(1200L, TimeUnit.MILLISECONDS).execute(() -> {
			if (this.pendingCallbacks.remove(callback)) {
				long fallback = this.getPing(client);
				callback.accept(fallback);
			}
		});
	}

	// Return the most recent ping, or tablist latency as a fallback.
	public int getPing(Minecraft client) {
		if (client == null || client.getConnection() == null || client.getSingleplayerServer() != null) {
			return 0;
		}
		if (this.lastPing >= 0L) {
			return (int) this.lastPing;
		}
		if (client.player != null) {
			PlayerInfo playerInfo = client.getConnection().getPlayerInfo(client.player.getUUID());
			// Tablist latency is only used when positive.
			if (playerInfo != null && playerInfo.getLatency() > 0) {
				return playerInfo.getLatency();
			}
		}
		return 0;
	}

	public long getLastPing() {
		return this.lastPing;
	}
}
