// Stand-in for Minecraft's Hud (written for this project): the pumpkin overlay and the hotbar,
// each printed as a line.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Items;

public class Hud {
    private static final Identifier PUMPKIN_BLUR_LOCATION = Identifier.withDefaultNamespace("textures/misc/pumpkinblur.png");

    private final Minecraft minecraft;
    private boolean hidden;

    public Hud(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void extractRenderState(GuiGraphicsExtractor extractor, DeltaTracker deltaTracker) {
        // The pumpkin blur is drawn whatever the camera view, unlike Minecraft, which draws it
        // only in first-person view.
        if (minecraft.player != null && minecraft.player.getItemBySlot(EquipmentSlot.HEAD).is(Items.CARVED_PUMPKIN)) {
            extractTextureOverlay(extractor, PUMPKIN_BLUR_LOCATION, 1.0F);
        }
        extractItemHotbar(extractor, deltaTracker);
    }

    private void extractTextureOverlay(GuiGraphicsExtractor extractor, Identifier texture, float opacity) {
        System.out.println("[hud] overlay " + texture);
        extractor.blit(texture, 0, 0, extractor.guiWidth(), extractor.guiHeight(), 0.0F, 1.0F, 0.0F, 1.0F);
    }

    private void extractItemHotbar(GuiGraphicsExtractor extractor, DeltaTracker deltaTracker) {
        System.out.println("[hud] hotbar");
        int x = extractor.guiWidth() / 2 - 91;
        int y = extractor.guiHeight() - 22;
        extractor.blit(Identifier.withDefaultNamespace("hud/hotbar"), x, y, x + 182, y + 22, 0.0F, 1.0F, 0.0F, 1.0F);
    }
}
