/*
 * Draws a header row with a chevron, the title and, when both a getter and a setter are supplied,
 * a pill switch bound to a master boolean, followed by indented child entries while expanded.
 * getHeight, render and mouseClicked each walk the children with the same layout: a 24px header, a
 * 4px gap before each child and 4px after each child's height, and a 12px indent. Any spacing
 * change must therefore be made in all three. Header clicks flip the switch or the expanded flag;
 * other clicks, releases and drags reach children only while expanded.
 */
package com.sydevan.windsutilities.config.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;

/**
 * Collapsible section with expand/collapse arrow and toggle switch at end.
 */
public class CollapsibleSectionEntry extends ConfigEntry {
    /**
     * Getter and setter are used as a pair; the switch is drawn and clickable only when both are
     * non-null.
     */
    private final Supplier<Boolean> masterGetter;
    private final Consumer<Boolean> masterSetter;
    private final List<ConfigEntry> children = new ArrayList<>();
    /**
     * Starts expanded; a header click flips it, and layout, drawing and input routing all read it.
     */
    private boolean expanded = true;

    private static final int HEADER_HEIGHT = 24;
    private static final int SWITCH_WIDTH = 32;
    private static final int SWITCH_HEIGHT = 16;
    private static final int KNOB_SIZE = 12;

    public CollapsibleSectionEntry(String title, Supplier<Boolean> masterGetter, Consumer<Boolean> masterSetter) {
        super(title, null);
        this.masterGetter = masterGetter;
        this.masterSetter = masterSetter;
    }

    public CollapsibleSectionEntry addChild(ConfigEntry entry) {
        children.add(entry);
        return this;
    }

    @Override
    public int getHeight() {
        // A collapsed section reports only its header, so the parent places following entries
        // directly below it.
        if (!expanded) {
            return HEADER_HEIGHT;
        }
        // Expanded height is header plus 4, then each child plus 4, plus 2 at the bottom; two 20px
        // children give 28 + 24 + 24 + 2 = 78.
        int total = HEADER_HEIGHT + 4;
        for (ConfigEntry child : children) {
            total += child.getHeight() + 4;
        }
        return total + 2;
    }

    @Override
    public void render(GuiGraphicsExtractor extractor, Font font, int x, int y, int width, int mouseX, int mouseY, float delta) {
        // Collapse chevron + label
        String chevron = expanded ? "^" : "v";
        extractor.text(font, chevron, x + 4, y + (HEADER_HEIGHT - font.lineHeight) / 2, GuiTheme.COLOR_TEXT_SECONDARY, false);
        extractor.text(font, title, x + 16, y + (HEADER_HEIGHT - font.lineHeight) / 2, GuiTheme.COLOR_TEXT_PRIMARY, false);

        // Toggle switch at right
        if (masterGetter != null && masterSetter != null) {
            boolean enabled = masterGetter.get();
            // The switch sits 8px from the right edge; with x 0 and width 200 it spans 160 to 192.
            int switchX = x + width - SWITCH_WIDTH - 8;
            int switchY = y + (HEADER_HEIGHT - SWITCH_HEIGHT) / 2;

            // Track
            boolean isHovered = mouseX >= switchX - 2 && mouseX <= switchX + SWITCH_WIDTH + 2 &&
                               mouseY >= switchY - 2 && mouseY <= switchY + SWITCH_HEIGHT + 2;
            // Hover and on/off state together pick one of four track colors.
            int trackColor = enabled ?
                    (isHovered ? GuiTheme.COLOR_PRIMARY_HOVER : GuiTheme.COLOR_PRIMARY) :
                    (isHovered ? 0xFF2D3E54 : GuiTheme.COLOR_SWITCH_OFF);
            GuiTheme.drawPill(extractor, switchX, switchY, SWITCH_WIDTH, SWITCH_HEIGHT, trackColor);

            // Knob
            int knobX = enabled ? switchX + SWITCH_WIDTH - KNOB_SIZE - 2 : switchX + 2;
            // The knob is inset 2px, so on the 32px track it sits at switchX + 2 when off and
            // switchX + 18 when on.
            int knobY = switchY + 2;
            int knobColor = enabled ? 0xFFFFFFFF : (isHovered ? 0xFF8FA2B8 : GuiTheme.COLOR_SWITCH_KNOB_OFF);
            GuiTheme.drawPill(extractor, knobX, knobY, KNOB_SIZE, KNOB_SIZE, knobColor);
        }

        // Render children
        if (expanded) {
            // Must match getHeight and mouseClicked: the first child starts 4px under the header,
            // and each next one starts 4px after the previous child's height.
            int childY = y + HEADER_HEIGHT + 4;
            int indent = 12;
            for (ConfigEntry child : children) {
                child.render(extractor, font, x + indent, childY, width - indent, mouseX, mouseY, delta);
                childY += child.getHeight() + 4;
            }
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, int entryX, int entryY, int width) {
        if (!GuiTheme.isLeftClick(event)) return false;

        double mx = event.x(), my = event.y();

        // Check header click
        if (my >= entryY && my <= entryY + HEADER_HEIGHT) {
            // Check switch click
            if (masterGetter != null && masterSetter != null) {
                // Same switch geometry as render, including the 2px hit margin, so the clickable
                // area matches the drawn one.
                int switchX = entryX + width - SWITCH_WIDTH - 8;
                int switchY = entryY + (HEADER_HEIGHT - SWITCH_HEIGHT) / 2;
                if (mx >= switchX - 2 && mx <= switchX + SWITCH_WIDTH + 2 &&
                    my >= switchY - 2 && my <= switchY + SWITCH_HEIGHT + 2) {
                    // Flips the master value and returns before the expand check, so a switch
                    // click never also collapses the section.
                    masterSetter.accept(!masterGetter.get());
                    GuiTheme.playClickSound();
                    return true;
                }
            }
            // Check expand toggle (clicking anywhere except switch)
            if (mx >= entryX && mx <= entryX + width) {
                // Any other header click within the entry's width toggles expansion, and getHeight
                // changes at once, shifting everything below.
                expanded = !expanded;
                GuiTheme.playClickSound();
                return true;
            }
        }

        // Check children clicks
        if (expanded) {
            int childY = entryY + HEADER_HEIGHT + 4;
            int indent = 12;
            for (ConfigEntry child : children) {
                int h = child.getHeight();
                // Only the child whose vertical band contains the click is asked, and the 4px gaps
                // belong to no child. If that child declines, later bands cannot contain the same
                // y, so the click goes unhandled.
                if (my >= childY && my <= childY + h) {
                    if (child.mouseClicked(event, entryX + indent, childY, width - indent)) {
                        return true;
                    }
                }
                childY += h + 4;
            }
        }

        return false;
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // A release is offered to every visible child in order until one consumes it, whatever the
        // pointer position; a collapsed section passes nothing on.
        if (expanded) {
            for (ConfigEntry child : children) {
                if (child.mouseReleased(event)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        // Drags follow the same first-consumer rule as releases.
        if (expanded) {
            for (ConfigEntry child : children) {
                if (child.mouseDragged(event, deltaX, deltaY)) return true;
            }
        }
        return false;
    }
}
