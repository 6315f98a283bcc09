package com.sydevan.windsutilities.command;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;

/**
 * Central command registration for the mod.
 *
 * <p>Commands are registered via Fabric's client command registration callback.
 */
public final class CommandRegistrar {

  private CommandRegistrar() {}

  public static void registerAll() {
    // The lambda runs each time the event fires, not once. Every tree is rebuilt from scratch on
    // each firing.
    ClientCommandRegistrationCallback.EVENT.register(
        (dispatcher, registryAccess) -> {
          // /ping
          dispatcher.register(ClientCommands.literal("ping").executes(PingCommand.INSTANCE));

          // /tps
          dispatcher.register(ClientCommands.literal("tps").executes(TpsCommand.INSTANCE));

          // /bobbing (toggle/on/off/true/false)
          dispatcher.register(BobbingCommand.build("bobbing"));

          // Alias
          dispatcher.register(BobbingCommand.build("viewbobbing"));

          // /freecam
          FreecamCommand.register(dispatcher);

          // /wind (hub)
          WindCommand.register(dispatcher);
        });
  }
}
