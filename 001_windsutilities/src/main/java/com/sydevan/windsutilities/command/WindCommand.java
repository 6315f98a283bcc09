package com.sydevan.windsutilities.command;

import com.mojang.brigadier.CommandDispatcher;
import com.sydevan.windsutilities.config.ConfigManager;
import com.sydevan.windsutilities.config.ModConfig;
import com.sydevan.windsutilities.config.gui.ModConfigScreenFactory;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * The /wind command and its subcommands.
 * <ul>
 *   <li>/wind - Opens the config GUI</li>
 *   <li>/wind ping - Shows current ping</li>
 *   <li>/wind tps - Shows server TPS</li>
 *   <li>/wind items - Opens item scaling config</li>
 *   <li>/wind fullbright - Toggles fullbright</li>
 * </ul>
 */
public final class WindCommand {

    private WindCommand() {
        // Utility class
    }

    /**
     * Registers the /wind command with all its subcommands.
     *
     * @param dispatcher the command dispatcher
     */
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(
            ClientCommands.literal("wind")
                // Default: open config GUI (no subcommand)
                .executes(context -> {
                    Minecraft client = Minecraft.getInstance();
                    // Deferred with execute so the screen opens from the client task queue rather
                    // than inside command handling. A null parent means there is no screen to
                    // return to when it closes.
                    client.execute(() -> client.setScreen(ModConfigScreenFactory.createMainScreen(null)));
                    return 1;
                })
                .then(ClientCommands.literal("ping")
                    .executes(PingCommand.INSTANCE)
                )
                .then(ClientCommands.literal("tps")
                    .executes(TpsCommand.INSTANCE)
                )
                .then(ClientCommands.literal("items")
                    .executes(context -> {
                        Minecraft client = Minecraft.getInstance();
                        // Opens the item scaling screen directly, also with no parent. The main
                        // screen's button, by contrast, passes itself as parent so closing returns
                        // to it.
                        client.execute(() -> client.setScreen(ModConfigScreenFactory.createItemScalingScreen(null)));
                        return 1;
                    })
                )
                .then(ClientCommands.literal("fullbright")
                    .executes(context -> {
                        ModConfig config = ConfigManager.getConfig();
                        // Flips the shared config object in place and saves at once, so the change
                        // persists without opening the GUI.
                        config.fullbright = !config.fullbright;
                        ConfigManager.save();
                        // §b colours the prefix aqua and §r resets it. §a (green) or §c (red) then
                        // marks the new state.
                        context.getSource().sendFeedback(
                            Component.literal("§b[Wind's Utilities] §rFullbright: " + (config.fullbright ? "§aEnabled" : "§cDisabled"))
                        );
                        return 1;
                    })
                )
        );
    }
}
