/*
 * Builds the freecam client command. The bare root and "toggle" flip freecam, "on" and "off" force
 * a state, and "speed" either reports or sets the flight speed multiplier held in the shared
 * ModConfig. Setting a speed changes the config object, saves it through ConfigManager, then
 * echoes the stored value. register attaches the tree under "freecam", while build takes the root
 * name so the same tree can also be nested under another command, as the wind hub does.
 */
package com.sydevan.windsutilities.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.sydevan.windsutilities.config.ConfigManager;
import com.sydevan.windsutilities.config.ModConfig;
import com.sydevan.windsutilities.freecam.FreecamManager;

import java.util.Locale;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public final class FreecamCommand {

  private FreecamCommand() {}

  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
    dispatcher.register(build("freecam"));
  }

  public static LiteralArgumentBuilder<FabricClientCommandSource> build(String name) {
    return ClientCommands.literal(name)
        .executes(
            ctx -> {
              FreecamManager.toggle();
              // The result is 1 whether freecam ends up on or off; the manager handles the state
              // change itself.
              return 1;
            })
        .then(
            ClientCommands.literal("toggle")
                .executes(
                    ctx -> {
                      FreecamManager.toggle();
                      return 1;
                    }))
        .then(
            ClientCommands.literal("on")
                .executes(
                    ctx -> {
                      FreecamManager.enable();
                      return 1;
                    }))
        .then(
            ClientCommands.literal("off")
                .executes(
                    ctx -> {
                      FreecamManager.disable();
                      return 1;
                    }))
        .then(
            ClientCommands.literal("speed")
                .executes(
                    ctx -> {
                      // Reads the live config value, so the report reflects any earlier change
                      // made in this session.
                      float currentSpeed = ModConfig.get().freecamFlightSpeed;
                      ctx.getSource()
                          .sendFeedback(
                              Component.literal("[WIND] Freecam Speed: ")
                                  .withStyle(ChatFormatting.AQUA)
                                  .append(
                                      Component.literal(
                                              String.format(Locale.US, "%.1fx", currentSpeed))
                                          .withStyle(ChatFormatting.GREEN)));
                      return 1;
                    })
                .then(
                    ClientCommands.argument("value", FloatArgumentType.floatArg(0.1f, 10.0f))
                        .executes(
                            ctx -> {
                              // Brigadier rejects values outside 0.1 to 10.0 while parsing, before
                              // this lambda runs.
                              float newSpeed = FloatArgumentType.getFloat(ctx, "value");
                              ModConfig config = ModConfig.get();
                              // Rounds to one decimal place: 2.37 becomes 23.7, rounds to 24 and
                              // is divided back to 2.4. The limits stay in range, since 0.1 stays
                              // 0.1 and 10.0 stays 10.0.
                              config.freecamFlightSpeed = Math.round(newSpeed * 10f) / 10f;
                              // Saved before the feedback is sent, so the message below shows the
                              // rounded value that was stored, not the raw argument.
                              ConfigManager.save();

                              ctx.getSource()
                                  .sendFeedback(
                                      Component.literal("[WIND] Freecam Speed set to: ")
                                          .withStyle(ChatFormatting.AQUA)
                                          .append(
                                              Component.literal(
                                                      String.format(
                                                          Locale.US,
                                                          "%.1fx",
                                                          config.freecamFlightSpeed))
                                                  .withStyle(ChatFormatting.GREEN)));
                              return 1;
                            })));
  }
}
