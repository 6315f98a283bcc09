/*
 * Checks ItemScaleCalculator's first-person scale and vertical offset against one fixed ModConfig.
 * Each item category gets a distinct scale, so each expected product shows which category an item
 * landed in. The tests expect category scale times mainHandScale for the right hand and
 * offHandScale and offHandOffsetY for the left. Other display contexts, or scaling turned off,
 * must give exactly 1.0 scale and 0.0 offset.
 */
package com.sydevan.windsutilities.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sydevan.windsutilities.config.ModConfig;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ItemScaleCalculatorTest {
    private static final ItemDisplayContext RIGHT = ItemDisplayContext.FIRST_PERSON_RIGHT_HAND;
    private static final ItemDisplayContext LEFT = ItemDisplayContext.FIRST_PERSON_LEFT_HAND;

    private static ModConfig config() {
        ModConfig config = new ModConfig();
        config.totemScale = 0.2f;
        config.potionScale = 0.3f;
        config.foodScale = 0.4f;
        config.shieldScale = 0.5f;
        config.weaponScale = 0.6f;
        config.toolScale = 0.7f;
        config.otherItemsScale = 0.8f;
        // Hand factors of 2.0 and 0.5 give each hand its own product: the shield's 0.5 becomes 1.0
        // on the right and 0.25 on the left.
        config.mainHandScale = 2.0f;
        config.offHandScale = 0.5f;
        config.mainHandOffsetY = 0.25f;
        config.offHandOffsetY = -0.1f;
        return config;
    }

    /**
     * Each call wraps the item in a fresh one-item ItemStack.
     */
    private static float scale(Item item, ItemDisplayContext context, ModConfig config) {
        return ItemScaleCalculator.calculateScale(new ItemStack(item), context, config);
    }

    @Test
    void eachCategoryTakesItsScaleTimesTheHandScale() {
        ModConfig config = config();
        assertEquals(0.4f, scale(Items.TOTEM_OF_UNDYING, RIGHT, config), 1e-6);
        assertEquals(0.6f, scale(Items.POTION, RIGHT, config), 1e-6);
        assertEquals(0.6f, scale(Items.SPLASH_POTION, RIGHT, config), 1e-6);
        assertEquals(0.6f, scale(Items.LINGERING_POTION, RIGHT, config), 1e-6);
        assertEquals(0.8f, scale(Items.BREAD, RIGHT, config), 1e-6);
        assertEquals(1.0f, scale(Items.SHIELD, RIGHT, config), 1e-6);
        // Every weapon shares weaponScale, so each must give 0.6 * 2.0 = 1.2; the item name labels
        // a failure.
        for (Item weapon : new Item[] {Items.DIAMOND_SWORD, Items.TRIDENT, Items.MACE, Items.BOW, Items.CROSSBOW}) {
            assertEquals(1.2f, scale(weapon, RIGHT, config), 1e-6, weapon.getName());
        }
        for (Item tool : new Item[] {Items.DIAMOND_PICKAXE, Items.IRON_AXE, Items.DIAMOND_SHOVEL, Items.IRON_HOE}) {
            assertEquals(1.4f, scale(tool, RIGHT, config), 1e-6, tool.getName());
        }
        // Stone fits no category and falls back to otherItemsScale: 0.8 * 2.0 = 1.6.
        assertEquals(1.6f, scale(Items.STONE, RIGHT, config), 1e-6);
    }

    @Test
    void theLeftHandTakesTheOffHandValues() {
        ModConfig config = config();
        assertEquals(0.25f, scale(Items.SHIELD, LEFT, config), 1e-6);
        // Offsets take the hand's config value directly, with no category factor.
        assertEquals(0.25f, ItemScaleCalculator.calculateOffsetY(RIGHT, config), 1e-6);
        assertEquals(-0.1f, ItemScaleCalculator.calculateOffsetY(LEFT, config), 1e-6);
    }

    @Test
    void scalingOffOrAnotherContextLeavesTheItemAlone() {
        ModConfig config = config();
        // No tolerance is given here, so the neutral 1.0 and 0.0 must come out exactly.
        assertEquals(1.0f, scale(Items.SHIELD, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, config));
        assertEquals(0.0f, ItemScaleCalculator.calculateOffsetY(ItemDisplayContext.GUI, config));
        // Disabling scaling must neutralise even the first-person right hand.
        config.itemScalingEnabled = false;
        assertEquals(1.0f, scale(Items.SHIELD, RIGHT, config));
        assertEquals(0.0f, ItemScaleCalculator.calculateOffsetY(RIGHT, config));
    }
}
