/*
 * Draws the player's equipped armor as a column of item icons just right of the hotbar, each
 * followed by its remaining durability as a number. The single static render method runs per
 * frame: it checks the config and HUD visibility, then collects the non-empty armor stacks in
 * head-to-feet order. It takes the hotbar's right edge as a base and shifts it past whatever
 * vanilla may draw on that side. It then stacks rows upward from the hotbar line, so the last
 * piece collected sits lowest.
 */
package com.sydevan.windsutilities.hud;

import com.sydevan.windsutilities.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.AttackIndicatorStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Renders all equipped armor pieces (head, chest, legs, feet) with durability
 * in a vertical column on the right side of the hotbar.
 * If the config {@code armorHudShowBars} is enabled, the standard durability
 * bar (provided by {@code itemDecorations}) is also rendered under each item.
 */
public class ArmorDurabilityHudRenderer {

    /**
     * This order sets the display order, with head on top and feet at the bottom; empty slots are
     * skipped, so the column closes up instead of leaving gaps.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST,
            EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    /**
     * Vertical step between rows in GUI pixels: a 16-pixel item icon plus a 2-pixel gap.
     */
    private static final int ROW_HEIGHT = 18;

    public static void render(GuiGraphicsExtractor guiGraphicsExtractor, Minecraft client) {
        if (!ModConfig.get().armorHudEnabled) return;
        if (client.gui.hud.isHidden()) return;

        // Follows the player the camera is on when that entity is a player, otherwise the local
        // player, so the column shows the armor of whoever is being viewed.
        Player player = client.getCameraEntity() instanceof Player p ? p : client.player;
        if (player == null || player.isSpectator()) return;

        List<ItemStack> equippedArmor = new ArrayList<>(4);
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = player.getItemBySlot(slot);
            if (!stack.isEmpty()) equippedArmor.add(stack);
        }

        if (equippedArmor.isEmpty()) return;

        int screenWidth = guiGraphicsExtractor.guiWidth();
        int screenHeight = guiGraphicsExtractor.guiHeight();
        int midX = screenWidth / 2;
        // 91 is half of the 182-pixel hotbar width, so this is the hotbar's right edge measured
        // from the screen centre.
        int hotbarRight = midX + 91;
        // With the main arm on the left, the offhand slot is drawn on the right of the hotbar, so
        // the column moves 29 pixels past it.
        if (player.getMainArm() == HumanoidArm.LEFT && !player.getOffhandItem().isEmpty()) {
            hotbarRight += 29;
        }
        // With the main arm on the right, the hotbar attack indicator appears on the right side,
        // so the column moves another 20 pixels to clear it.
        if (client.options.attackIndicator().get() == AttackIndicatorStatus.HOTBAR
                && player.getMainArm() == HumanoidArm.RIGHT) {
            hotbarRight += 20;
        }
        int itemX = hotbarRight + 8;
        int bottomY = screenHeight - 20; // align with hotbar

        int totalItems = equippedArmor.size();
        for (int i = 0; i < totalItems; i++) {
            ItemStack stack = equippedArmor.get(i);
            // Rows grow upward from bottomY: with 3 pieces, i=0 sits at bottomY - 36, i=1 at
            // bottomY - 18 and i=2 at bottomY.
            int itemY = bottomY - (totalItems - 1 - i) * ROW_HEIGHT;
            guiGraphicsExtractor.item(player, stack, itemX, itemY, i + 1);
            if (ModConfig.get().armorHudShowBars) {
                guiGraphicsExtractor.itemDecorations(client.font, stack, itemX, itemY);
            }

            if (stack.isDamageableItem()) {
                int maxDamage = stack.getMaxDamage();
                int damage = stack.getDamageValue();
                // Clamped so a stack whose damage exceeds its maximum shows 0 instead of a
                // negative number; for example, max 363 with damage 10 shows "353".
                int remaining = Math.max(0, maxDamage - damage);
                String durabilityText = String.valueOf(remaining);
                // The text starts one row-height to the right of the icon, and 4 pixels down,
                // which roughly centres it vertically on the icon.
                int textX = itemX + 18;
                int textY = itemY + 4;
                guiGraphicsExtractor.text(client.font, durabilityText, textX, textY, 0xFFFFFFFF, true);
            }
        }
    }
}
