/*
 * Draws a shulker-box-style preview of a ShulkerTooltipData's items. The constructor copies the
 * item list and colour, and getWidth and getHeight report the fixed 176x67 area the tooltip
 * reserves. extractImage paints the container background in three strips, then places stacks into
 * a 9x3 slot grid.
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

// Renders a shulker box preview tooltip inside Minecraft GUI.
public class ClientShulkerTooltip implements ClientTooltipComponent {
	private static final Identifier CONTAINER_TEXTURE = Identifier.withDefaultNamespace("textures/gui/container/shulker_box.png");
	private static final int COLUMNS = 9;
	private static final int ROWS = 3;
	private static final int CONTAINER_WIDTH = 176;
	private static final int CONTAINER_HEIGHT = 67;
	private static final int TEXTURE_SIZE = 256;
	private static final int TOP_BORDER_HEIGHT = 7;
	private static final int SLOTS_HEIGHT = 54;
	private static final int BOTTOM_BORDER_HEIGHT = 6;
	private static final int SLOT_OFFSET_X = 8;
	private static final int SLOT_OFFSET_Y = 8;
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

	@Override
	public void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor guiGraphicsExtractor) {
		// Three blits build the background: the top 7 rows come from texture v=0, the 54 slot rows
		// from v=17, and the 6 bottom rows from v=160. Together they make 7+54+6=67, matching
		// CONTAINER_HEIGHT.
		guiGraphicsExtractor.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, x, y, 0.0F, 0.0F, CONTAINER_WIDTH, TOP_BORDER_HEIGHT, TEXTURE_SIZE, TEXTURE_SIZE);
		guiGraphicsExtractor.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, x, y + TOP_BORDER_HEIGHT, 0.0F, 17.0F, CONTAINER_WIDTH, SLOTS_HEIGHT, TEXTURE_SIZE, TEXTURE_SIZE);
		guiGraphicsExtractor.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, x, y + TOP_BORDER_HEIGHT + SLOTS_HEIGHT, 0.0F, 160.0F, CONTAINER_WIDTH, BOTTOM_BORDER_HEIGHT, TEXTURE_SIZE, TEXTURE_SIZE);

		// Only the first 27 entries are drawn, so a longer list is cut off and a shorter one
		// leaves empty slots. For example, index 10 lands at col 1, row 1, which is x+26, y+26.
		for (int i = 0; i < this.items.size() && i < COLUMNS * ROWS; i++) {
			int col = i % COLUMNS;
			int row = i / COLUMNS;
			int itemX = x + SLOT_OFFSET_X + col * SLOT_SIZE;
			int itemY = y + SLOT_OFFSET_Y + row * SLOT_SIZE;
			ItemStack stack = this.items.get(i);
			// Empty stacks are skipped, so their slots show only the background.
			if (!stack.isEmpty()) {
				guiGraphicsExtractor.item(stack, itemX, itemY, i + 1);
				guiGraphicsExtractor.itemDecorations(font, stack, itemX, itemY);
			}
		}
	}
}
