// Stand-in for Minecraft's AttackIndicatorStatus (written for this project).
package net.minecraft.client;

public enum AttackIndicatorStatus {
    OFF, CROSSHAIR, HOTBAR
}
