package com.sydevan.windsutilities.tracker;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

// Estimates server tick throughput even when the server isn't local.
public class TpsTracker {
	public static final TpsTracker INSTANCE = new TpsTracker();
	// Only store the last few time samples for smoothing.
	private static final int MAX_SAMPLES = 20;

        private record TimeSample(long timestampMs, long gameTime) {
        }

	private final Deque<TimeSample> samples = new ArrayDeque<>();

	private TpsTracker() {
	}

	// Records a world time sample; a rewind in game time discards older samples.
	public synchronized void onTimeUpdate(long gameTime) {
		long now = System.currentTimeMillis();
		// If game time goes backwards, the old history is dropped so deltaTicks cannot go
		// negative.
		if (!this.samples.isEmpty() && gameTime < this.samples.peekLast().gameTime) {
			this.samples.clear();
		}
		if (!this.samples.isEmpty()) {
			TimeSample last = this.samples.peekLast();
			// A repeat of the same game time within 200 ms is skipped. Later repeats are kept, so
			// a stalled server shows as time passing with no ticks.
			if (last.gameTime == gameTime && now - last.timestampMs < 200L) {
				return;
			}
		}
		this.samples.addLast(new TimeSample(now, gameTime));
		while (this.samples.size() > MAX_SAMPLES) {
			this.samples.removeFirst();
		}
	}

	// Reset between worlds or title screens.
	public synchronized void reset() {
		this.samples.clear();
	}

	// Compute TPS either from the local server or the smoothed samples.
	public synchronized double getTps(Minecraft client) {
		if (client != null && client.getSingleplayerServer() != null) {
			MinecraftServer server = client.getSingleplayerServer();
			if (server.tickRateManager().isFrozen()) {
				return 0.0;
			}
			float targetTickRate = server.tickRateManager().tickrate();
			long avgNanos = server.getAverageTickTimeNanos();
			long targetTickNanos = server.tickRateManager().nanosecondsPerTick();
			// A tick faster than the target counts as the full rate. Otherwise 1e9 / avg is used,
			// e.g. a 100 ms average gives 10 TPS.
			if (avgNanos <= targetTickNanos) {
				return targetTickRate;
			}
			return Math.max(0.0, Math.min(targetTickRate, 1_000_000_000.0 / Math.max(1L, avgNanos)));
		}
		float targetTickRate = 20.0F;
		if (client != null && client.level != null) {
			if (client.level.tickRateManager().isFrozen()) {
				return 0.0;
			}
			targetTickRate = client.level.tickRateManager().tickrate();
		}
		if (this.samples.size() < 2) {
			return targetTickRate;
		}
		TimeSample first = this.samples.peekFirst();
		TimeSample last = this.samples.peekLast();
		if (first == null || last == null || first == last) {
			return targetTickRate;
		}
		long deltaTicks = last.gameTime - first.gameTime;
		// No tick progress across the window gives 0.
		if (deltaTicks <= 0L) {
			return 0.0;
		}
		long deltaMs = last.timestampMs - first.timestampMs;
		long now = System.currentTimeMillis();
		long timeSinceLast = now - last.timestampMs;
		// After more than 1.5 s without updates, the silence minus 1 s is added so TPS decays. For
		// example, 20 ticks over 1000 ms followed by 3000 ms of silence gives 20 ticks / 3000 ms,
		// about 6.7 TPS.
		if (timeSinceLast > 1500L) {
			deltaMs += timeSinceLast - 1000L;
		}
		if (deltaMs <= 0L) {
			return targetTickRate;
		}
		// For example, 20 ticks over 1000 ms gives 20 TPS, capped at the target rate.
		double tps = deltaTicks * 1000.0 / deltaMs;
		return Math.max(0.0, Math.min(targetTickRate, tps));
	}

	// Delegate to the ping tracker so callers can query both metrics from one class.
	public static int getPing(Minecraft client) {
		return PingTracker.INSTANCE.getPing(client);
	}
}
