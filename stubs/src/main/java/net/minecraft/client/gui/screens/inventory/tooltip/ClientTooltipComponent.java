// Stand-in for Minecraft's ClientTooltipComponent (written for this project).
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface ClientTooltipComponent {
    int getWidth(Font font);

    int getHeight(Font font);

    /**
     * Abstract here, where Minecraft gives it a default of false.
     */
    boolean showTooltipWithItemInHand();

    void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor guiGraphicsExtractor);
}
