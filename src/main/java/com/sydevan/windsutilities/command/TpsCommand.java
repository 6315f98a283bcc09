/*
 * Runs /tps and /wind tps: reads the current estimate from TpsTracker and prints it to chat
 * straight away, within the same call.
 */
package com.sydevan.windsutilities.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.sydevan.windsutilities.tracker.TpsTracker;

import java.util.Locale;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * The /tps command.
 * Displays the current server TPS (Ticks Per Second).
 */
public final class TpsCommand implements Command<FabricClientCommandSource> {

    /**
     * One shared instance with no state of its own, used by both the top-level /tps and the /wind
     * tps registrations.
     */
    public static final TpsCommand INSTANCE = new TpsCommand();

    private TpsCommand() {
        // Singleton
    }

    @Override
    public int run(CommandContext<FabricClientCommandSource> context) {
        Minecraft client = context.getSource().getClient();
        // Formatted with one decimal under Locale.ROOT, so 19.96 shows as 20.0, with a dot on
        // every system.
        double tps = TpsTracker.INSTANCE.getTps(client);
        context.getSource().sendFeedback(
            Component.literal(String.format(Locale.ROOT, "[WIND] Server TPS is %.1f", tps))
                .withStyle(ChatFormatting.AQUA)
        );
        // Always reports success, whatever value was printed.
        return 1;
    }
}
