// Stand-in for Minecraft's TooltipComponent (written for this project).
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
