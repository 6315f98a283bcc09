/*
 * Runs /ping and /wind ping: asks PingTracker for a measurement and posts the result to chat when
 * the tracker calls back.
 */
package com.sydevan.windsutilities.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.sydevan.windsutilities.tracker.PingTracker;

import java.util.Locale;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * The /ping command.
 * Displays the current ping to the server.
 */
public final class PingCommand implements Command<FabricClientCommandSource> {

    /**
     * One shared instance with no state of its own, used by both the top-level /ping and the /wind
     * ping registrations.
     */
    public static final PingCommand INSTANCE = new PingCommand();

    private PingCommand() {
        // Singleton
    }

    @Override
    public int run(CommandContext<FabricClientCommandSource> context) {
        Minecraft client = context.getSource().getClient();

        // The reply comes later through the callback, which gets the ping as an integer. For
        // example, 42 gives "[WIND] Your ping is 42ms", and Locale.ROOT keeps the digits the same
        // on every system.
        PingTracker.INSTANCE.requestPing(client, ping -> {
            // Send feedback on the main client thread.
            client.execute(() -> context.getSource().sendFeedback(
                Component.literal(String.format(Locale.ROOT, "[WIND] Your ping is %dms", ping)).withStyle(ChatFormatting.AQUA)
            ));
        });

        // Reports success as soon as the request is made, whether or not a reply ever comes.
        return 1;
    }
}
