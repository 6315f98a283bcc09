// Stand-in for Minecraft's GameRenderer (written for this project): draws one frame on the console's
// `frame` line, the world pass printing one line per result, then the GUI pass.
package net.minecraft.client.renderer;

import java.io.IOException;
import java.nio.file.Path;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public class GameRenderer {
    private final Minecraft minecraft;
    public int mouseX;
    public int mouseY;

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Draws a frame, prints its lines and, given a file, writes the GUI to it as a PNG. */
    public void frame(Path file) throws IOException {
        DeltaTracker deltaTracker = runsNormally -> 1.0F;
        if (minecraft.player != null) renderLevel(deltaTracker);
        GuiGraphicsExtractor extractor = new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT);
        if (minecraft.player != null) minecraft.gui.hud.extractRenderState(extractor, deltaTracker);
        drawScreen(extractor);
        extractor.lines().forEach(System.out::println);
        if (file != null) extractor.write(file);
    }

    /** Draws the open screen; the client does so each tick too, as a running game draws it between inputs. */
    public void drawScreen(GuiGraphicsExtractor extractor) {
        Screen screen = minecraft.gui.screen();
        if (screen != null) screen.extractRenderState(extractor, mouseX, mouseY, 1.0F);
    }

    private void renderLevel(DeltaTracker deltaTracker) {
    }
}
