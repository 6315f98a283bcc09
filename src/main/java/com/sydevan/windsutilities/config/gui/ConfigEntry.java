/*
 * Abstract base for one row on a settings card. Each row reports its height and draws itself at an
 * origin and width it is given, and callers pass it mouse presses, releases and drags; a true
 * return means the row consumed the event.
 */
package com.sydevan.windsutilities.config.gui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;

/**
 * A row of a settings card. The mouse handlers consume nothing unless a row overrides them.
 */
public abstract class ConfigEntry {
    protected final String title;
    protected final String description;

    protected ConfigEntry(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public abstract int getHeight();

    public abstract void render(GuiGraphicsExtractor extractor, Font font, int x, int y, int width, int mouseX, int mouseY, float delta);

    /**
     * entryX and entryY give the row's origin, so an override can test the click against its own
     * bounds. Release and drag carry no position, so a row that reacts to them has to keep what it
     * needs from the click.
     */
    public boolean mouseClicked(MouseButtonEvent event, int entryX, int entryY, int width) {
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent event) {
        return false;
    }

    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        return false;
    }
}
