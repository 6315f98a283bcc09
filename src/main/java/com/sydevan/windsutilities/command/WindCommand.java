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
 * /wind command implementation for the mod.
 *
 * <p>Behavior:
 *
 * <ul>
 *   <li>/wind (no subcommand): opens the config screen
 *   <li>/wind &lt;command&gt;: subcommands
 * </ul>
 *
 * Subcommands:
 *
 * <ul>
 *   <li>/wind ping
 *   <li>/wind tps
 *   <li>/wind items (opens item scaling screen)
 *   <li>/wind fullbright (toggles fullbright)
 *   <li>/wind bobbing, /wind viewbobbing (toggles view bobbing)
 *   <li>/wind freecam
 * </ul>
 */
public final class WindCommand {

  /**
   * This is a static-only holder and is never instantiated.
   */
  private WindCommand() {}

  /**
   * Registers the wind command with the client dispatcher.
   *
   * @param dispatcher client command dispatcher
   */
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
    dispatcher.register(
        ClientCommands.literal("wind")
            .executes(
                context -> {
                  // Opening the screen is queued through client.schedule rather than done inline
                  // (client.execute would run it at once on the client thread), so it happens on
                  // the next tick, after the chat screen that sent the command has closed.
                  Minecraft client = Minecraft.getInstance();
                  // A null parent means the screen has no previous screen to go back to.
                  client.schedule(() -> client.gui.setScreen(ModConfigScreenFactory.createMainScreen(null)));
                  return 1;
                })
            .then(ClientCommands.literal("ping").executes(PingCommand.INSTANCE))
            .then(ClientCommands.literal("tps").executes(TpsCommand.INSTANCE))
            .then(
                ClientCommands.literal("items")
                    .executes(
                        context -> {
                          Minecraft client = Minecraft.getInstance();
                          // The same deferral is used here; the item scaling screen also opens
                          // with a null parent.
                          client.schedule(
                              () -> client.gui.setScreen(ModConfigScreenFactory.createItemScalingScreen(null)));
                          return 1;
                        }))
            .then(
                ClientCommands.literal("fullbright")
                    .executes(
                        context -> {
                          // Flips the stored flag and saves right away, so the toggle persists
                          // across restarts.
                          ModConfig config = ConfigManager.getConfig();
                          config.fullbright = !config.fullbright;
                          ConfigManager.save();

                          // Colours here come from legacy § codes inside the text (b aqua, a
                          // green, c red), not from withStyle as in the other commands.
                          context.getSource()
                              .sendFeedback(
                                  Component.literal(
                                      "§b[Wind's Utilities] §rFullbright: "
                                          + (config.fullbright ? "§aEnabled" : "§cDisabled")));
                          return 1;
                        }))
            .then(BobbingCommand.build("bobbing"))
            .then(BobbingCommand.build("viewbobbing"))
            .then(FreecamCommand.build("freecam")));
  }
}
