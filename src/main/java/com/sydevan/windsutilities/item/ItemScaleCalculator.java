/*
 * Computes the scale and vertical offset for an item drawn in first person. Both methods return
 * neutral values, scale 1 and offset 0, when scaling is off or the context is not first-person.
 * Otherwise the scale is the item's category scale from categoryScale times the hand's scale, and
 * the offset is the hand's own Y offset.
 */
package com.sydevan.windsutilities.item;

import com.sydevan.windsutilities.config.ModConfig;

import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * First-person item scale and offset from the config: the item's category scale times the hand's
 * scale, and the hand's Y offset. The right hand takes the main-hand values, the left the off-hand
 * values.
 */
public final class ItemScaleCalculator {

    private ItemScaleCalculator() {}

    public static float calculateScale(ItemStack itemStack, ItemDisplayContext context, ModConfig config) {
        // Third-person, GUI and every other non-first-person context keep the item at its normal
        // size.
        if (!config.itemScalingEnabled || !context.firstPerson()) {
            return 1.0f;
        }
        // Any first-person context other than the right hand takes the off-hand values. Example:
        // an iron sword in the right hand with weaponScale 1.5 and mainHandScale 2.0 gives 1.5 ×
        // 2.0 = 3.0.
        float handScale = context == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND ? config.mainHandScale : config.offHandScale;
        return categoryScale(itemStack, config) * handScale;
    }

    public static float calculateOffsetY(ItemDisplayContext context, ModConfig config) {
        if (!config.itemScalingEnabled || !context.firstPerson()) {
            return 0.0f;
        }
        return context == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND ? config.mainHandOffsetY : config.offHandOffsetY;
    }

    /**
     * The checks run in order and the first match wins, so an item that fits more than one
     * category takes the earliest one's scale. An item that matches none gets otherItemsScale.
     */
    private static float categoryScale(ItemStack stack, ModConfig config) {
        if (stack.is(Items.TOTEM_OF_UNDYING)) {
            return config.totemScale;
        }
        if (stack.is(Items.POTION) || stack.is(Items.SPLASH_POTION) || stack.is(Items.LINGERING_POTION)) {
            return config.potionScale;
        }
        if (stack.has(DataComponents.FOOD)) {
            return config.foodScale;
        }
        if (stack.is(Items.SHIELD)) {
            return config.shieldScale;
        }
        if (stack.is(ItemTags.SWORDS) || stack.is(Items.TRIDENT) || stack.is(Items.MACE)
                || stack.is(Items.BOW) || stack.is(Items.CROSSBOW)) {
            return config.weaponScale;
        }
        if (stack.is(ItemTags.PICKAXES) || stack.is(ItemTags.AXES) || stack.is(ItemTags.SHOVELS) || stack.is(ItemTags.HOES)) {
            return config.toolScale;
        }
        return config.otherItemsScale;
    }
}
