// Stand-in for Minecraft's GuiGraphicsExtractor (written for this project): draws into an image (fills,
// text, clip, blits as outlined boxes, items as labelled squares) and records each text and item
// drawn, with its position, as a printed line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final int width;
    private final int height;
    private final List<String> lines = new ArrayList<>();
    private final BufferedImage image;
    private final Graphics2D g;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.g = image.createGraphics();
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
        fill(0, 0, width, height, 0xFF6E8CB4); // the world behind the GUI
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
        ImageIO.write(image, "png", file.toFile());
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x0, x1), Math.min(y0, y1), Math.abs(x1 - x0), Math.abs(y1 - y0));
    }

    /** Draws and prints a text, unless the clip hides it all. */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        // The shadow flag is ignored here, unlike Minecraft, which draws a drop shadow under the
        // text when it is true.
        if (g.getClip() != null && !g.getClip().intersects(x, y, font.width(text), font.lineHeight)) return;
        lines.add("[gui] text '" + text + "' at " + x + "," + y);
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + 8);
    }

    public void enableScissor(int x0, int y0, int x1, int y1) {
        g.setClip(x0, y0, x1 - x0, y1 - y0);
    }

    public void disableScissor() {
        g.setClip(null);
    }

    public void blit(Identifier texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
        g.setColor(Color.LIGHT_GRAY);
        g.drawRect(x0, y0, x1 - x0 - 1, y1 - y0 - 1);
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, x + width, y + height, 0, 1, 0, 1);
    }

    public void item(ItemStack stack, int x, int y, int seed) {
        String name = stack.getItem().toString();
        lines.add("[gui] item " + name + " at " + x + "," + y);
        fill(x, y, x + 16, y + 16, 0xFF8B8B8B);
        g.setColor(Color.BLACK);
        g.drawString(name.substring(0, Math.min(2, name.length())), x + 2, y + 12);
    }

    public void item(LivingEntity entity, ItemStack stack, int x, int y, int seed) {
        item(stack, x, y, seed);
    }

    /** The count of a stack of more than one, and the durability bar of a damaged item. */
    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.getCount() > 1) {
            lines.add("[gui] count " + stack.getCount() + " at " + x + "," + y);
            g.setColor(Color.WHITE);
            g.drawString(String.valueOf(stack.getCount()), x + 17 - font.width(String.valueOf(stack.getCount())), y + 17);
        }
        if (stack.isDamageableItem() && stack.getDamageValue() > 0) {
            int left = stack.getMaxDamage() - stack.getDamageValue();
            lines.add("[gui] bar " + left + "/" + stack.getMaxDamage() + " at " + x + "," + y);
            fill(x + 2, y + 13, x + 15, y + 15, 0xFF000000);
            // The bar is always green and its width rounds down as 13 * left / max, unlike
            // Minecraft, which rounds 13 - 13 * damage / max to nearest and shades the bar from
            // green to red; with max 100 and damage 50 this gives 6 pixels where Minecraft gives
            // 7.
            fill(x + 2, y + 13, x + 2 + 13 * left / stack.getMaxDamage(), y + 14, 0xFF40D040);
        }
    }
}
