// Stand-in for Minecraft's ChatFormatting (written for this project): the colours the program names.
package net.minecraft;

public enum ChatFormatting {
    GREEN, RED, AQUA
}
