// Stand-in for Minecraft's GuiGraphicsExtractor (written for this project): records each text and
// item drawn, with its position, as a printed line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final int width;
    private final int height;
    private final List<String> lines = new ArrayList<>();

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public List<String> lines() {
        return lines;
    }

    public void write(Path file) throws IOException {
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        lines.add("[gui] text '" + text + "' at " + x + "," + y);
    }

    public void enableScissor(int x0, int y0, int x1, int y1) {
    }

    public void disableScissor() {
    }

    public void blit(Identifier texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void item(ItemStack stack, int x, int y, int seed) {
        lines.add("[gui] item " + stack.getItem() + " at " + x + "," + y);
    }

    public void item(LivingEntity entity, ItemStack stack, int x, int y, int seed) {
        item(stack, x, y, seed);
    }

    /** The count of a stack of more than one, and the durability bar of a damaged item. */
    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.getCount() > 1) lines.add("[gui] count " + stack.getCount() + " at " + x + "," + y);
        if (stack.isDamageableItem() && stack.getDamageValue() > 0) {
            lines.add("[gui] bar " + (stack.getMaxDamage() - stack.getDamageValue()) + "/" + stack.getMaxDamage() + " at " + x + "," + y);
        }
    }
}
