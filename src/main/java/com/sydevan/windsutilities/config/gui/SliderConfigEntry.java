/*
 * Draws one slider row (title, formatted value on the right, optional description, pill track with
 * a filled part and a thumb) and turns left presses and drags on the track into new values. The
 * value is read through the getter on each render and written only through the setter, after step
 * snapping and clamping. render stores the track's screen position in fields the mouse handlers
 * read, so presses only register once the entry has been drawn; a press on the track starts a drag
 * that lasts until the next release.
 */
package com.sydevan.windsutilities.config.gui;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;

public class SliderConfigEntry extends ConfigEntry {
    private final float min;
    private final float max;
    private final float step;
    
    private final Supplier<Float> getter;
    private final Consumer<Float> setter;
    private final Function<Float, String> formatter;
    
    /**
     * Set by a press on the track and cleared by the next release; while set, drags move the value
     * and the thumb keeps its highlighted colour.
     */
    private boolean isDragging = false;
    /**
     * Track geometry from the last render; a width of zero means nothing has been drawn yet, and
     * the click test and updateFromMouse then do nothing.
     */
    private int cachedTrackX;
    private int cachedTrackY;
    private int cachedTrackWidth;

    public SliderConfigEntry(String title, String description, float min, float max, float step,
                             Supplier<Float> getter, Consumer<Float> setter, Function<Float, String> formatter) {
        super(title, description);
        this.min = min;
        this.max = max;
        this.step = step;
        this.getter = getter;
        this.setter = setter;
        this.formatter = formatter;
    }

    @Override
    public int getHeight() {
        // The extra 8 pixels fit the description line, which moves the track from y+16 to y+26;
        // the thumb then spans y+23 to y+33.
        return (description != null && !description.isEmpty()) ? 36 : 28;
    }

    @Override
    public void render(GuiGraphicsExtractor extractor, Font font, int x, int y, int width, int mouseX, int mouseY, float delta) {
        float val = getter.get();
        String formattedVal = formatter != null ? formatter.apply(val) : String.format("%.2f", val);

        extractor.text(font, title, x + 4, y + 2, GuiTheme.COLOR_TEXT_PRIMARY, false);

        int valWidth = font.width(formattedVal);
        extractor.text(font, formattedVal, x + width - valWidth - 8, y + 2, GuiTheme.COLOR_TEXT_PRIMARY, false);

        int trackY = y + 16;
        
        if (description != null && !description.isEmpty()) {
            extractor.text(font, description, x + 4, y + 13, GuiTheme.COLOR_TEXT_SECONDARY, false);
            trackY = y + 26;
        }
        
        int trackX = x + 4;
        int trackWidth = width - 16;
        int trackHeight = 4;
        
        this.cachedTrackX = trackX;
        this.cachedTrackY = trackY;
        this.cachedTrackWidth = trackWidth;

        // The value is clamped before mapping, so an out-of-range setting still puts the thumb on
        // the track; min 0, max 10, value 2.5 and width 200 place it 50 pixels in.
        float clamped = Math.clamp(val, min, max);
        float progress = (clamped - min) / (max - min);
        int thumbX = trackX + Math.round(progress * trackWidth);

        // draw unfilled track
        GuiTheme.drawPill(extractor, trackX, trackY, trackWidth, trackHeight, GuiTheme.COLOR_SLIDER_TRACK);
        
        // draw filled track
        int fillWidth = Math.max(0, thumbX - trackX);
        if (fillWidth > 0) {
            GuiTheme.drawPill(extractor, trackX, trackY, fillWidth, trackHeight, GuiTheme.COLOR_PRIMARY);
        }

        int thumbRadius = 5;
        int thumbTop = trackY + (trackHeight / 2) - thumbRadius;
        int thumbLeft = thumbX - thumbRadius;
        
        boolean isHovered = mouseX >= thumbLeft - 2 && mouseX <= thumbLeft + thumbRadius * 2 + 2 &&
                            mouseY >= thumbTop - 2 && mouseY <= thumbTop + thumbRadius * 2 + 2;
                            
        int thumbColor = isDragging || isHovered ? 0xFFFFFFFF : 0xFFE0E8F0;
        
        // draw thumb
        GuiTheme.drawPill(extractor, thumbLeft, thumbTop, thumbRadius * 2, thumbRadius * 2, thumbColor);
    }
    
    private void updateFromMouse(double mouseX) {
        if (cachedTrackWidth <= 0) return;
        
        // With min 0, max 10, step 0.5, track at x 100 and width 200, a pointer at 173 gives
        // progress 0.365, raw 3.65, 7.3 steps rounded to 7, so 3.5; the final clamp catches a step
        // that rounds past max.
        float progress = (float) ((mouseX - cachedTrackX) / cachedTrackWidth);
        progress = Math.clamp(progress, 0.0f, 1.0f);
        
        float rawVal = min + progress * (max - min);
        if (step > 0) {
            rawVal = Math.round(rawVal / step) * step;
        }
        rawVal = Math.clamp(rawVal, min, max);
        
        setter.accept(rawVal);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, int entryX, int entryY, int width) {
        if (GuiTheme.isLeftClick(event)) {
            double mx = event.x();
            double my = event.y();
            
            // The hit box is looser than the drawn track, 4 pixels past each end and from 6 above
            // to 12 below its top, and the value jumps to the pressed point at once.
            if (cachedTrackWidth > 0 && mx >= cachedTrackX - 4 && mx <= cachedTrackX + cachedTrackWidth + 4 &&
                my >= cachedTrackY - 6 && my <= cachedTrackY + 12) {
                isDragging = true;
                updateFromMouse(mx);
                GuiTheme.playClickSound();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        if (isDragging) {
            isDragging = false;
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        if (isDragging) {
            updateFromMouse(event.x());
            return true;
        }
        return false;
    }
}
