/*
 * Holds the shared ARGB palette and stateless drawing, sound, input and text helpers for the
 * config GUI classes. Every shape is built from axis-aligned fill calls, with rounded corners made
 * by leaving corner pixels unfilled. wrapText measures with the Font it is given, so callers that
 * compute heights and callers that draw text get the same line breaks when they pass the same
 * width.
 */
package com.sydevan.windsutilities.config.gui;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;

/**
 * Shared theme constants, styling helpers, and text wrapping utilities.
 */
public final class GuiTheme {

    /**
     * Private constructor: the class holds only static members.
     */
    private GuiTheme() {}

    // --- Colors ---
    public static final int COLOR_WINDOW_BG       = 0xFF101820;  // Outer window background
    /**
     * Colors are ARGB with alpha in the top byte; all are opaque except the modal backdrop.
     */
    public static final int COLOR_SIDEBAR_BG      = 0xFF111C28;  // Left sidebar background
    public static final int COLOR_HEADER_BG       = 0xFF101820;  // Header bar background
    public static final int COLOR_CARD_BG         = 0xFF192635;  // Card surface
    public static final int COLOR_CARD_INNER      = 0xFF141F2B;  // Inner card background
    public static final int COLOR_CARD_BORDER      = 0xFF2B3B4D;  // Card border
    public static final int COLOR_SEPARATOR       = 0xFF1D2C3D;  // Sidebar/header separators
    public static final int COLOR_OUTER_BORDER    = 0xFF223142;  // Window border
    public static final int COLOR_PRIMARY         = 0xFF31D879;  // Primary action color
    public static final int COLOR_PRIMARY_HOVER   = 0xFF3DE685;  // Primary hover
    public static final int COLOR_PRIMARY_DARK    = 0xFF20944F;  // Primary dark variant
    public static final int COLOR_TEXT_PRIMARY    = 0xFFF0F4F8;  // Primary text
    public static final int COLOR_TEXT_SECONDARY  = 0xFFA5B4C7;  // Secondary text
    public static final int COLOR_TEXT_MUTED      = 0xFF667587;  // Muted text
    public static final int COLOR_SWITCH_OFF      = 0xFF243446;  // Switch off track
    public static final int COLOR_SWITCH_KNOB_OFF = 0xFF76899E;  // Switch off knob
    public static final int COLOR_SLIDER_TRACK    = 0xFF223142;  // Slider track
    public static final int COLOR_BUTTON_SECONDARY = 0xFF233243; // Secondary button bg
    public static final int COLOR_BUTTON_SECONDARY_HOVER = 0xFF314358; // Secondary button hover
    /**
     * The 0xCC alpha lets the screen behind the modal show through, dimmed.
     */
    public static final int COLOR_MODAL_BACKDROP  = 0xCC090F14;  // Modal backdrop

    // --- Drawing Helpers ---

    public static void drawRect(GuiGraphicsExtractor extractor, int x, int y, int w, int h, int color) {
        // Zero or negative sizes draw nothing; fill takes two corners, so w and h become x + w and
        // y + h.
        if (w <= 0 || h <= 0) return;
        extractor.fill(x, y, x + w, y + h, color);
    }

    public static void drawBorder(GuiGraphicsExtractor extractor, int x, int y, int w, int h, int color) {
        if (w <= 0 || h <= 0) return;
        // Top and bottom strips span the full width, while the side strips stop 1px short at each
        // end, so no corner pixel is filled twice; this matters for translucent colors.
        extractor.fill(x, y, x + w, y + 1, color);
        extractor.fill(x, y + h - 1, x + w, y + h, color);
        extractor.fill(x, y + 1, x + 1, y + h - 1, color);
        extractor.fill(x + w - 1, y + 1, x + w, y + h - 1, color);
    }

    public static void drawRoundedCard(GuiGraphicsExtractor extractor, int x, int y, int w, int h, int bgColor, int borderColor) {
        // At 4px or less there is no room for the 2px corner cut, so a square card with a square
        // border is drawn instead.
        if (w <= 4 || h <= 4) {
            drawRect(extractor, x, y, w, h, bgColor);
            drawBorder(extractor, x, y, w, h, borderColor);
            return;
        }
        // The background fills the interior inset by 1px, then edge strips shortened by 2px at
        // each end, leaving the three outermost pixels of each corner empty.
        extractor.fill(x + 1, y + 1, x + w - 1, y + h - 1, bgColor);
        extractor.fill(x, y + 2, x + 1, y + h - 2, bgColor);
        extractor.fill(x + w - 1, y + 2, x + w, y + h - 2, bgColor);
        extractor.fill(x + 2, y, x + w - 2, y + 1, bgColor);
        extractor.fill(x + 2, y + h - 1, x + w - 2, y + h, bgColor);
        // The border is drawn over the background's edge strips, and one diagonal pixel per corner
        // at offset (1,1) closes the rounded outline; for w 10 the top border covers x + 2 to x +
        // 8.
        extractor.fill(x + 2, y, x + w - 2, y + 1, borderColor);
        extractor.fill(x + 2, y + h - 1, x + w - 2, y + h, borderColor);
        extractor.fill(x, y + 2, x + 1, y + h - 2, borderColor);
        extractor.fill(x + w - 1, y + 2, x + w, y + h - 2, borderColor);
        extractor.fill(x + 1, y + 1, x + 2, y + 2, borderColor);
        extractor.fill(x + w - 2, y + 1, x + w - 1, y + 2, borderColor);
        extractor.fill(x + 1, y + h - 2, x + 2, y + h - 1, borderColor);
        extractor.fill(x + w - 2, y + h - 2, x + w - 1, y + h - 1, borderColor);
    }

    public static void drawPill(GuiGraphicsExtractor extractor, int x, int y, int w, int h, int color) {
        // Below 5px in either dimension a plain rectangle is used.
        if (w <= 4 || h <= 4) {
            drawRect(extractor, x, y, w, h, color);
            return;
        }
        // Draws a full-height center band, side bands inset 2px vertically, and one pixel at each
        // inner corner, so a 12x12 knob loses three pixels per corner.
        extractor.fill(x + 2, y, x + w - 2, y + h, color);
        extractor.fill(x, y + 2, x + 2, y + h - 2, color);
        extractor.fill(x + w - 2, y + 2, x + w, y + h - 2, color);
        extractor.fill(x + 1, y + 1, x + 2, y + 2, color);
        extractor.fill(x + w - 2, y + 1, x + w - 1, y + 2, color);
        extractor.fill(x + 1, y + h - 2, x + 2, y + h - 1, color);
        extractor.fill(x + w - 2, y + h - 2, x + w - 1, y + h - 1, color);
    }

    public static void drawIcon(GuiGraphicsExtractor extractor, Identifier texture, int x, int y, int size) {
        // UV runs from 0 to 1 on both axes, so the whole texture is scaled into a size-by-size
        // square.
        extractor.blit(texture, x, y, x + size, y + size, 0.0f, 1.0f, 0.0f, 1.0f);
    }

    // --- Sound ---

    public static void playClickSound() {
        // Plays the UI button click at pitch 1.0 through the client sound manager.
        Minecraft.getInstance().getSoundManager().play(
                SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
    }

    // --- Input Helpers ---

    public static boolean isLeftClick(MouseButtonEvent event) {
        // A null event counts as not a left click, so callers can pass events through without
        // checking.
        return event != null && event.button() == GLFW.GLFW_MOUSE_BUTTON_LEFT;
    }

    // --- Text Wrapping ---

    /**
     * Simple word-wrap for tooltip/description text.
     */
    public static List<String> wrapText(Font font, String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        // Returns an empty list for missing text, a missing font or a non-positive width. Callers
        // that need at least one line must handle this themselves, as SettingsCard does with
        // Math.max.
        if (text == null || text.isEmpty() || maxWidth <= 0 || font == null) return lines;

        // Splits on single spaces only, so other whitespace stays inside words.
        String[] words = text.split(" ");
        StringBuilder currentLine = new StringBuilder();

        for (String word : words) {
            if (currentLine.length() == 0) {
                currentLine.append(word);
            } else {
                String candidate = currentLine + " " + word;
                // Greedy fill: if "alpha beta" measures 55 and maxWidth is 50, "alpha" is emitted
                // and "beta" starts the next line. A word wider than maxWidth is never broken and
                // ends up alone on its line.
                if (font.width(candidate) <= maxWidth) {
                    currentLine.append(" ").append(word);
                } else {
                    lines.add(currentLine.toString());
                    currentLine = new StringBuilder(word);
                }
            }
        }
        // Flushes the last, partly filled line.
        if (currentLine.length() > 0) {
            lines.add(currentLine.toString());
        }
        return lines;
    }
}
