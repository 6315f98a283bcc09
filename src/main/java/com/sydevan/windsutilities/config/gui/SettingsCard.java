/*
 * Stacks config entries inside a rounded card under an optional title and a word-wrapped subtitle.
 * getHeight, render and mouseClicked share one layout: 8px top padding, 12px for the title, 10px
 * per subtitle line, 4px after the header and 6px between entries. render stores its inner width
 * so that later getHeight calls wrap the subtitle the way the card was drawn.
 */
package com.sydevan.windsutilities.config.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;

/**
 * A settings card containing config entries with an optional title and subtitle.
 */
public class SettingsCard {
    private final String title;
    private final String subtitle;
    private final List<ConfigEntry> entries = new ArrayList<>();
    // The inner width the card was last drawn at, which getHeight wraps the subtitle to.
    private int wrapWidth = 260;

    public SettingsCard(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public SettingsCard addEntry(ConfigEntry entry) {
        entries.add(entry);
        return this;
    }

    public int getHeight() {
        // 12 covers the 8px top inset plus 4px below the last entry.
        int height = 12; // vertical padding

        if (title != null && !title.isEmpty()) {
            height += 12;
        }
        if (subtitle != null && !subtitle.isEmpty()) {
            // Wrapped as render draws it
            Font font = Minecraft.getInstance().font;
            List<String> subLines = GuiTheme.wrapText(font, subtitle, wrapWidth);
            // At least one line is counted even if wrapText returns none. A title, a two-line
            // subtitle and two 20px entries give 12 + 12 + 20 + 4 + 20 + 6 + 20 = 94.
            height += Math.max(1, subLines.size()) * 10;
        }
        // The 4px header gap is added whenever either field is non-null, even when it is empty.
        if (title != null || subtitle != null) {
            height += 4;
        }

        for (int i = 0; i < entries.size(); i++) {
            height += entries.get(i).getHeight();
            // Gaps go only between entries, so the last entry is followed by the bottom padding
            // alone.
            if (i < entries.size() - 1) height += 6; // gap between entries
        }

        return height;
    }

    public void render(GuiGraphicsExtractor extractor, Font font, int x, int y, int width, int mouseX, int mouseY, float delta) {
        // Set before getHeight so the drawn card height uses the same wrap width as the subtitle
        // lines drawn below.
        wrapWidth = width - 16;
        int cardHeight = getHeight();
        GuiTheme.drawRoundedCard(extractor, x, y, width, cardHeight, GuiTheme.COLOR_CARD_BG, GuiTheme.COLOR_CARD_BORDER);

        int currentY = y + 8;
        int innerX = x + 8;
        int innerWidth = width - 16;

        // Title
        if (title != null && !title.isEmpty()) {
            extractor.text(font, title, innerX, currentY, GuiTheme.COLOR_TEXT_PRIMARY, false);
            currentY += 12;
        }

        // Subtitle (with wrapping)
        if (subtitle != null && !subtitle.isEmpty()) {
            List<String> subLines = GuiTheme.wrapText(font, subtitle, innerWidth);
            for (String line : subLines) {
                extractor.text(font, line, innerX, currentY, GuiTheme.COLOR_TEXT_SECONDARY, false);
                currentY += 10;
            }
        }

        if (title != null || subtitle != null) {
            currentY += 4;
        }

        // Entries
        for (int i = 0; i < entries.size(); i++) {
            ConfigEntry entry = entries.get(i);
            entry.render(extractor, font, innerX, currentY, innerWidth, mouseX, mouseY, delta);
            // The 6px step after the last entry is never used for drawing.
            currentY += entry.getHeight() + 6;
        }
    }

    public boolean mouseClicked(MouseButtonEvent event, int x, int y, int width) {
        int currentY = y + 8;
        int innerX = x + 8;
        int innerWidth = width - 16;

        if (title != null && !title.isEmpty()) currentY += 12;
        if (subtitle != null && !subtitle.isEmpty()) {
            Font font = Minecraft.getInstance().font;
            // Wraps at innerWidth directly rather than the stored wrapWidth; the two agree once
            // render has run at the same width.
            List<String> subLines = GuiTheme.wrapText(font, subtitle, innerWidth);
            currentY += Math.max(1, subLines.size()) * 10;
        }
        if (title != null || subtitle != null) currentY += 4;

        for (ConfigEntry entry : entries) {
            int entryHeight = entry.getHeight();
            // Inclusive band test; clicks in the 6px gaps reach no entry.
            if (event.y() >= currentY && event.y() <= currentY + entryHeight) {
                if (entry.mouseClicked(event, innerX, currentY, innerWidth)) {
                    return true;
                }
            }
            currentY += entryHeight + 6;
        }
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent event) {
        // Release and drag events go to each entry in order until one consumes them, whatever the
        // pointer position.
        for (ConfigEntry entry : entries) {
            if (entry.mouseReleased(event)) return true;
        }
        return false;
    }

    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        for (ConfigEntry entry : entries) {
            if (entry.mouseDragged(event, deltaX, deltaY)) return true;
        }
        return false;
    }
}
