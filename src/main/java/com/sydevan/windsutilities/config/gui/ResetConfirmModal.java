/*
 * Draws a centered confirmation dialog over a dimming backdrop and turns clicks and keys into
 * calls to the confirm or cancel callbacks. It keeps no open or closed state; the owner decides
 * when to call render, mouseClicked and keyPressed, and what the callbacks do. mouseClicked
 * recomputes the same geometry as render from the screen size, so the two must change together.
 * Both input methods return true on every path, so all input is consumed while the modal receives
 * it.
 */
package com.sydevan.windsutilities.config.gui;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.resources.Identifier;

/**
 * Reset to defaults confirmation modal.
 */
public class ResetConfirmModal {

    private static final Identifier RESET_ICON = Identifier.fromNamespaceAndPath("winds_utilities", "textures/gui/reset.png");

    /**
     * Runs on a Reset click or on Enter.
     */
    private final Runnable onConfirm;
    /**
     * Runs on a Cancel click, on a click outside the card, or on Escape.
     */
    private final Runnable onCancel;

    private static final int MODAL_WIDTH = 250;
    private static final int MODAL_HEIGHT = 150;
    private static final int BTN_WIDTH = 75;
    private static final int BTN_HEIGHT = 22;

    public ResetConfirmModal(Runnable onConfirm, Runnable onCancel) {
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    public void render(GuiGraphicsExtractor extractor, Font font, int screenWidth, int screenHeight, int mouseX, int mouseY, float delta) {
        // Full-screen backdrop
        GuiTheme.drawRect(extractor, 0, 0, screenWidth, screenHeight, GuiTheme.COLOR_MODAL_BACKDROP);

        // Centered by integer division; a 400x300 screen gives modalX 75 and modalY 75.
        int modalX = (screenWidth - MODAL_WIDTH) / 2;
        int modalY = (screenHeight - MODAL_HEIGHT) / 2;

        // Modal card
        GuiTheme.drawRoundedCard(extractor, modalX, modalY, MODAL_WIDTH, MODAL_HEIGHT, GuiTheme.COLOR_CARD_BG, GuiTheme.COLOR_CARD_BORDER);

        // Reset icon (32x32)
        int iconSize = 32;
        // The 32px icon is centered horizontally 14px below the card top; the title at +52 sits
        // just under it.
        int iconX = modalX + (MODAL_WIDTH - iconSize) / 2;
        int iconY = modalY + 14;
        GuiTheme.drawIcon(extractor, RESET_ICON, iconX, iconY, iconSize);

        // Title
        String title = "Reset to Defaults";
        int titleWidth = font.width(title);
        extractor.text(font, title, modalX + (MODAL_WIDTH - titleWidth) / 2, modalY + 52, GuiTheme.COLOR_TEXT_PRIMARY, false);

        // Description
        String line1 = "This will reset all settings";
        String line2 = "to default values.";
        String line3 = "Are you sure you want to continue?";
        // Each line is centered by its own measured width.
        int l1Width = font.width(line1), l2Width = font.width(line2), l3Width = font.width(line3);
        extractor.text(font, line1, modalX + (MODAL_WIDTH - l1Width) / 2, modalY + 66, GuiTheme.COLOR_TEXT_SECONDARY, false);
        extractor.text(font, line2, modalX + (MODAL_WIDTH - l2Width) / 2, modalY + 77, GuiTheme.COLOR_TEXT_SECONDARY, false);
        extractor.text(font, line3, modalX + (MODAL_WIDTH - l3Width) / 2, modalY + 90, GuiTheme.COLOR_TEXT_SECONDARY, false);

        // Buttons
        int buttonY = modalY + MODAL_HEIGHT - BTN_HEIGHT - 16;
        // The buttons sit 16px apart around the card's center: cancel starts 83px left of center
        // and reset starts 8px right of it. buttonY leaves 16px below the buttons.
        int cancelBtnX = modalX + MODAL_WIDTH / 2 - BTN_WIDTH - 8;
        int resetBtnX = modalX + MODAL_WIDTH / 2 + 8;

        // Cancel button
        boolean cancelHovered = mouseX >= cancelBtnX && mouseX <= cancelBtnX + BTN_WIDTH &&
                              mouseY >= buttonY && mouseY <= buttonY + BTN_HEIGHT;
        int cancelBg = cancelHovered ? GuiTheme.COLOR_BUTTON_SECONDARY_HOVER : GuiTheme.COLOR_BUTTON_SECONDARY;
        GuiTheme.drawPill(extractor, cancelBtnX, buttonY, BTN_WIDTH, BTN_HEIGHT, cancelBg);
        String cancelText = "Cancel";
        int cancelTextX = cancelBtnX + (BTN_WIDTH - font.width(cancelText)) / 2;
        // The label is drawn 7px below the button top.
        int cancelTextY = buttonY + 7;
        extractor.text(font, cancelText, cancelTextX, cancelTextY, GuiTheme.COLOR_TEXT_PRIMARY, false);

        // Reset button
        boolean resetHovered = mouseX >= resetBtnX && mouseX <= resetBtnX + BTN_WIDTH &&
                              mouseY >= buttonY && mouseY <= buttonY + BTN_HEIGHT;
        int resetBg = resetHovered ? GuiTheme.COLOR_PRIMARY_HOVER : GuiTheme.COLOR_PRIMARY;
        GuiTheme.drawPill(extractor, resetBtnX, buttonY, BTN_WIDTH, BTN_HEIGHT, resetBg);
        String resetText = "Reset";
        int resetTextX = resetBtnX + (BTN_WIDTH - font.width(resetText)) / 2;
        int resetTextY = buttonY + 7;
        // The Reset label uses the dark window color on the primary-colored pill.
        extractor.text(font, resetText, resetTextX, resetTextY, GuiTheme.COLOR_WINDOW_BG, false);
    }

    public boolean mouseClicked(MouseButtonEvent event, int screenWidth, int screenHeight) {
        // Non-left clicks are swallowed rather than passed on.
        if (!GuiTheme.isLeftClick(event)) return true;
        double mx = event.x(), my = event.y();

        int modalX = (screenWidth - MODAL_WIDTH) / 2;
        int modalY = (screenHeight - MODAL_HEIGHT) / 2;
        int buttonY = modalY + MODAL_HEIGHT - BTN_HEIGHT - 16;
        int cancelBtnX = modalX + MODAL_WIDTH / 2 - BTN_WIDTH - 8;
        int resetBtnX = modalX + MODAL_WIDTH / 2 + 8;

        // Cancel button
        if (mx >= cancelBtnX && mx <= cancelBtnX + BTN_WIDTH && my >= buttonY && my <= buttonY + BTN_HEIGHT) {
            // Button bounds are inclusive on all sides, matching the hover test in render.
            GuiTheme.playClickSound();
            onCancel.run();
            return true;
        }

        // Reset button
        if (mx >= resetBtnX && mx <= resetBtnX + BTN_WIDTH && my >= buttonY && my <= buttonY + BTN_HEIGHT) {
            GuiTheme.playClickSound();
            onConfirm.run();
            return true;
        }

        // Click outside modal = cancel
        if (mx < modalX || mx > modalX + MODAL_WIDTH || my < modalY || my > modalY + MODAL_HEIGHT) {
            // A click anywhere outside the 250x150 card cancels, with the same click sound as the
            // buttons.
            GuiTheme.playClickSound();
            onCancel.run();
            return true;
        }

        // Clicks inside the card but off both buttons do nothing, yet are still consumed.
        return true;
    }

    public boolean keyPressed(KeyEvent event) {
        // Escape and Enter act without a click sound, unlike mouse input.
        if (event.key() == GLFW.GLFW_KEY_ESCAPE) {
            onCancel.run();
            return true;
        }
        if (event.key() == GLFW.GLFW_KEY_ENTER || event.key() == GLFW.GLFW_KEY_KP_ENTER) {
            onConfirm.run();
            return true;
        }
        // Every other key is consumed too, so no key press falls through past the modal.
        return true;
    }
}
