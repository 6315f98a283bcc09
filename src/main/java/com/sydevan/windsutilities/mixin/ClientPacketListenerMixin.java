/*
 * Hooks two incoming client packets at the start of their handlers. Pong responses give
 * PingTracker the measured round-trip time, and time updates give TpsTracker the server's game
 * time.
 */
package com.sydevan.windsutilities.mixin;

import com.sydevan.windsutilities.tracker.PingTracker;
import com.sydevan.windsutilities.tracker.TpsTracker;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.network.protocol.ping.ClientboundPongResponsePacket;
import net.minecraft.util.Util;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public class ClientPacketListenerMixin {

    @Inject(method = "handlePongResponse", at = @At("HEAD"))
    private void onHandlePongResponse(ClientboundPongResponsePacket packet, CallbackInfo ci) {
        // The pong carries back the time its request was sent, so the difference is the round trip.
        PingTracker.INSTANCE.onPong(Util.getMillis() - packet.time());
    }

    @Inject(method = "handleSetTime", at = @At("HEAD"))
    private void onHandleSetTime(ClientboundSetTimePacket packet, CallbackInfo ci) {
        // The injection does not cancel, so the client still handles the time packet as usual
        // after the tracker sees the value.
        TpsTracker.INSTANCE.onTimeUpdate(packet.gameTime());
    }
}
