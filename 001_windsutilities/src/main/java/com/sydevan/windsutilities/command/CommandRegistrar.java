package com.sydevan.windsutilities.command;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;

/**
 * Registers all client-side commands.
 */
public final class CommandRegistrar {

    private CommandRegistrar() {
        // Utility class
    }

    /**
     * Registers all commands.
     */
    public static void registerAll() {
        // The lambda runs each time Fabric builds the client command dispatcher, not at this call.
        // Calling registerAll twice would add the listener twice, so every command would be
        // registered twice.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // Register top-level shortcuts for direct access
            dispatcher.register(
                ClientCommands.literal("ping")
                    .executes(PingCommand.INSTANCE)
            );

            // These use the same executors as /wind ping and /wind tps, so both spellings behave
            // alike.
            dispatcher.register(
                ClientCommands.literal("tps")
                    .executes(TpsCommand.INSTANCE)
            );

            // Register /wind command (opens config GUI by default)
            WindCommand.register(dispatcher);
        });
    }
}
