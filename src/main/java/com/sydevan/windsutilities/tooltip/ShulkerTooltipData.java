package com.sydevan.windsutilities.tooltip;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

// Client-side tooltip payload containing contained items and dye color hint.
public record ShulkerTooltipData(NonNullList<ItemStack> items, DyeColor color) implements TooltipComponent {
}
