/*
 * Draws a container-style tooltip showing a shulker box's contents. The constructor takes the item
 * list and dye colour from ShulkerTooltipData. getWidth and getHeight report a fixed 176 by 68
 * size. extractImage draws the panel from the shulker box GUI texture, then places up to 27 items
 * on a 9 by 3 grid.
 */
package com.sydevan.windsutilities.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

public class ClientShulkerTooltip implements ClientTooltipComponent {

    private static final Identifier CONTAINER_TEXTURE = Identifier.withDefaultNamespace("textures/gui/container/shulker_box.png");
    private static final int COLUMNS = 9;
    private static final int ROWS = 3;
    private static final int CONTAINER_WIDTH = 176;
    /**
     * Equals TOP_BORDER_HEIGHT + SLOTS_HEIGHT + BOTTOM_BORDER_HEIGHT (7 + 54 + 7), the total
     * height of the three stacked strips drawn in extractImage.
     */
    private static final int CONTAINER_HEIGHT = 68;
    private static final int TEXTURE_SIZE = 256;
    private static final int TOP_BORDER_HEIGHT = 7;
    private static final int SLOTS_HEIGHT = 54;
    private static final int BOTTOM_BORDER_HEIGHT = 7;
    private static final int SLOT_OFFSET_X = 8;
    private static final int SLOT_OFFSET_Y = 8;
    /**
     * Slot i sits at column i % 9 and row i / 9, offset by 8 pixels; for example, i = 10 gives
     * column 1 and row 1, drawn at (x + 26, y + 26).
     */
    private static final int SLOT_SIZE = 18;

    private final NonNullList<ItemStack> items;
    private final DyeColor color;

    public ClientShulkerTooltip(ShulkerTooltipData data) {
        this.items = data.items();
        this.color = data.color();
    }

    @Override
    public int getWidth(Font font) {
        return CONTAINER_WIDTH;
    }

    @Override
    public int getHeight(Font font) {
        return CONTAINER_HEIGHT;
    }

    @Override
    public boolean showTooltipWithItemInHand() {
        return true;
    }

    /**
     * The three blits take texture strips starting at v = 0, 17 and 159 and stack them with no
     * gaps. This skips the texture rows between those strips, so the panel is only 68 pixels high.
     */
    @Override
    public void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor guiGraphicsExtractor) {
        // Draw top border
        guiGraphicsExtractor.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, x, y,
            0.0F, 0.0F, CONTAINER_WIDTH, TOP_BORDER_HEIGHT, TEXTURE_SIZE, TEXTURE_SIZE);

        // Draw slots area
        guiGraphicsExtractor.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, x, y + TOP_BORDER_HEIGHT,
            0.0F, 17.0F, CONTAINER_WIDTH, SLOTS_HEIGHT, TEXTURE_SIZE, TEXTURE_SIZE);

        // Draw bottom border
        guiGraphicsExtractor.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, x, y + TOP_BORDER_HEIGHT + SLOTS_HEIGHT,
            0.0F, 159.0F, CONTAINER_WIDTH, BOTTOM_BORDER_HEIGHT, TEXTURE_SIZE, TEXTURE_SIZE);

        // The bound stops at 27 entries, so a longer list cannot draw past the grid. A shorter
        // list leaves its trailing slots blank.
        for (int i = 0; i < items.size() && i < COLUMNS * ROWS; i++) {
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int itemX = x + SLOT_OFFSET_X + col * SLOT_SIZE;
            int itemY = y + SLOT_OFFSET_Y + row * SLOT_SIZE;

            ItemStack stack = items.get(i);
            if (!stack.isEmpty()) {
                // The fourth argument, i + 1, gives each slot a different value.
                guiGraphicsExtractor.item(stack, itemX, itemY, i + 1);
                guiGraphicsExtractor.itemDecorations(font, stack, itemX, itemY);
            }
        }
    }
}
