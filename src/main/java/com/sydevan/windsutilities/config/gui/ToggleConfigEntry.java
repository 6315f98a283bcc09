/*
 * Draws a settings row with a title, an optional word-wrapped description and an on/off switch at
 * the right edge, and flips the boolean through the getter and setter when the row is
 * left-clicked. Wrapped lines and the row height are cached per width; render refreshes them for
 * the width it gets, while getHeight lays out at width 250 with the client font if nothing has
 * been laid out yet, so the height can change after the first render.
 */
package com.sydevan.windsutilities.config.gui;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;

public class ToggleConfigEntry extends ConfigEntry {
    private final Supplier<Boolean> getter;
    private final Consumer<Boolean> setter;

    private static final int SWITCH_WIDTH = 32;
    private static final int SWITCH_HEIGHT = 16;
    private static final int KNOB_SIZE = 12;

    /**
     * cachedLines stays null until the first layout, which is how getHeight tells none has
     * happened; cachedHeight starts at 20, the height of a row without a description.
     */
    private List<String> cachedLines = null;
    private int cachedWidth = -1;
    private int cachedHeight = 20;

    public ToggleConfigEntry(String title, String description, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        super(title, description);
        this.getter = getter;
        this.setter = setter;
    }

    private void updateLayout(Font font, int width) {
        if (cachedLines != null && cachedWidth == width) return;
        cachedWidth = width;

        if (description != null && !description.isEmpty()) {
            // Room is left for the switch and margins, but wrapping is never narrower than 50
            // pixels; one line gives a 28-pixel row, more give 16 plus 10 per line, so 3 lines
            // make 46.
            int maxTextWidth = Math.max(50, width - SWITCH_WIDTH - 14);
            cachedLines = GuiTheme.wrapText(font, description, maxTextWidth);
            if (cachedLines.size() <= 1) {
                cachedHeight = 28;
            } else {
                cachedHeight = 16 + cachedLines.size() * 10;
            }
        } else {
            cachedLines = Collections.emptyList(); // immutable
            cachedHeight = 20;
        }
    }

    @Override
    public int getHeight() {
        if (cachedLines == null) {
            Font font = Minecraft.getInstance().font;
            updateLayout(font, 250);
        }
        return cachedHeight;
    }

    @Override
    public void render(GuiGraphicsExtractor extractor, Font font, int x, int y, int width, int mouseX, int mouseY, float delta) {
        updateLayout(font, width);
        boolean enabled = getter.get();

        if (cachedLines.isEmpty()) {
            // With no description the title is centred vertically in the 20-pixel row.
            int titleY = y + (cachedHeight - font.lineHeight) / 2;
            extractor.text(font, title, x + 4, titleY, GuiTheme.COLOR_TEXT_PRIMARY, false);
        } else {
            int titleY = y + 3;
            extractor.text(font, title, x + 4, titleY, GuiTheme.COLOR_TEXT_PRIMARY, false);
            
            int lineY = y + 14;
            for (String line : cachedLines) {
                extractor.text(font, line, x + 4, lineY, GuiTheme.COLOR_TEXT_SECONDARY, false);
                lineY += 10;
            }
        }

        int switchX = x + width - SWITCH_WIDTH - 8;
        // The switch stays centred vertically however many description lines there are.
        int switchY = y + (cachedHeight - SWITCH_HEIGHT) / 2;

        boolean isHovered = mouseX >= switchX - 2 && mouseX <= switchX + SWITCH_WIDTH + 2 &&
                mouseY >= switchY - 2 && mouseY <= switchY + SWITCH_HEIGHT + 2;

        int trackColor;
        if (enabled) {
            trackColor = isHovered ? GuiTheme.COLOR_PRIMARY_HOVER : GuiTheme.COLOR_PRIMARY;
        } else {
            trackColor = isHovered ? 0xFF2D3E54 : GuiTheme.COLOR_SWITCH_OFF;
        }

        GuiTheme.drawPill(extractor, switchX, switchY, SWITCH_WIDTH, SWITCH_HEIGHT, trackColor);

        // The 12-pixel knob sits 2 pixels inside the 32 by 16 track, at offset 18 when on and 2
        // when off, leaving 2 pixels above and below.
        int knobX = enabled ? switchX + SWITCH_WIDTH - KNOB_SIZE - 2 : switchX + 2;
        int knobY = switchY + 2;
        
        int knobColor;
        if (enabled) {
            knobColor = 0xFFFFFFFF;
        } else {
            knobColor = isHovered ? 0xFF8FA2B8 : GuiTheme.COLOR_SWITCH_KNOB_OFF;
        }
        
        GuiTheme.drawPill(extractor, knobX, knobY, KNOB_SIZE, KNOB_SIZE, knobColor);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, int entryX, int entryY, int width) {
        if (GuiTheme.isLeftClick(event)) {
            double mx = event.x();
            double my = event.y();

            // A left press anywhere in the row toggles, not only on the switch; the bottom edge
            // uses cachedHeight, which is 20 until a layout has run.
            if (mx >= entryX && mx <= entryX + width && my >= entryY && my <= entryY + cachedHeight) {
                boolean current = getter.get();
                setter.accept(!current);
                GuiTheme.playClickSound();
                return true;
            }
        }
        return false;
    }
}
