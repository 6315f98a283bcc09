package com.sydevan.windsutilities.network;

import com.sydevan.windsutilities.tracker.PingTracker;
import com.sydevan.windsutilities.tracker.TpsTracker;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

// Initializes trackers on join/disconnect and drives ping sampling each tick.
public final class NetworkLifecycleHandler {
    private NetworkLifecycleHandler() {
    }

    public static void register() {
        // Reset metrics and prime ping on join.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            TpsTracker.INSTANCE.reset();
            PingTracker.INSTANCE.reset();
            // Reset leaves lastPingSentTime at 0, so this first ping clears the 200 ms throttle
            // and a reading starts without waiting 20 ticks.
            PingTracker.INSTANCE.sendPing(client);
        });
        // Clear stored metrics on disconnect.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Cleared here too, so nothing from the previous server is reported after leaving.
            TpsTracker.INSTANCE.reset();
            PingTracker.INSTANCE.reset();
        });
        // Keep ping polling alive while in world.
        ClientTickEvents.END_CLIENT_TICK.register(PingTracker.INSTANCE::tick);
    }
}
