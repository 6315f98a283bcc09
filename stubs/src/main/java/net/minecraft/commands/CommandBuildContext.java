// Stand-in for Minecraft's CommandBuildContext (written for this project): handed to command callbacks.
package net.minecraft.commands;

public interface CommandBuildContext {
}
