/*
 * Client command that sets the view bobbing option, writes the options to disk and reports the new
 * state in chat. build assembles a tree whose bare root and "toggle" node run the shared
 * singleton, which flips the current value. "on", "off" and a boolean argument force a value
 * instead. Every path ends in setBobbing, so saving and feedback behave the same whichever form is
 * typed.
 */
package com.sydevan.windsutilities.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** Client command implementation for toggling view bobbing. */
public final class BobbingCommand implements Command<FabricClientCommandSource> {

  /**
   * One shared instance serves both the bare root and the "toggle" node built below.
   */
  public static final BobbingCommand INSTANCE = new BobbingCommand();

  private BobbingCommand() {}

  // Implements Command.run(CommandContext) by running the toggle action.
  @Override
  public int run(CommandContext<FabricClientCommandSource> context) {
    Minecraft client = context.getSource().getClient();
    // The value is read at execution time, so a current value of true leads to setBobbing(false).
    boolean current = client.options.bobView().get();
    return setBobbing(context, !current);
  }

  public static int runExplicit(CommandContext<FabricClientCommandSource> context) {
    boolean enabled = BoolArgumentType.getBool(context, "enabled");
    return setBobbing(context, enabled);
  }

  public static int set(CommandContext<FabricClientCommandSource> context, boolean enabled) {
    return setBobbing(context, enabled);
  }

  private static int setBobbing(
      CommandContext<FabricClientCommandSource> context, boolean enabled) {
    Minecraft client = context.getSource().getClient();
    client.options.bobView().set(enabled);
    // Saving right after the change keeps the new setting once the game restarts.
    client.options.save();

    Component status =
        Component.literal(enabled ? "Enabled" : "Disabled")
            .withStyle(enabled ? ChatFormatting.GREEN : ChatFormatting.RED);
    Component message =
        Component.literal("[WIND] View Bobbing: ")
            .withStyle(ChatFormatting.AQUA)
            .append(status);

    context.getSource().sendFeedback(message);
    // Always reports one success to Brigadier, whatever the previous value was.
    return 1;
  }

  /**
   * Builds the bobbing command tree.
   *
   * @param name root command name (without slash)
   */
  public static LiteralArgumentBuilder<FabricClientCommandSource> build(String name) {
    return ClientCommands.literal(name)
        .executes(INSTANCE)
        .then(ClientCommands.literal("toggle").executes(INSTANCE))
        .then(ClientCommands.literal("on").executes(ctx -> set(ctx, true)))
        .then(ClientCommands.literal("off").executes(ctx -> set(ctx, false)))
        .then(
            ClientCommands.argument("enabled", BoolArgumentType.bool())
                .executes(BobbingCommand::runExplicit));
  }
}
