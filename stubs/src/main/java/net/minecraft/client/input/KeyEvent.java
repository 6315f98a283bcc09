// Stand-in for Minecraft's KeyEvent (written for this project).
package net.minecraft.client.input;

public record KeyEvent(int key) {
}
