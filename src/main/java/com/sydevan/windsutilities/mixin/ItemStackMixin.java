/*
 * Replaces the tooltip image of shulker boxes while the preview setting is on. The box's stored
 * contents are copied into a slot list and returned with the box colour as ShulkerTooltipData,
 * which cuts off the normal getTooltipImage path. Other items, and any item with the setting off,
 * fall through to the original method.
 */
package com.sydevan.windsutilities.mixin;

import com.sydevan.windsutilities.config.ModConfig;
import com.sydevan.windsutilities.tooltip.ShulkerTooltipData;

import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.ShulkerBoxBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {

    /**
     * A shulker box's tooltip image is its 27 slots and its colour, drawn by ClientShulkerTooltip.
     */
    @Inject(method = "getTooltipImage", at = @At("HEAD"), cancellable = true)
    private void windsutilities$onGetTooltipImage(CallbackInfoReturnable<Optional<TooltipComponent>> cir) {
        // The double cast lets the mixin treat itself as the ItemStack it is merged into.
        ItemStack stack = (ItemStack) (Object) this;
        if (ModConfig.get().shulkerPreviewEnabled && stack.is(ItemTags.SHULKER_BOXES)) {
            // A list of 27 empty stacks, filled in place, means slots the contents don't cover
            // stay empty instead of being absent.
            NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
            ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
            // A box without a container component still gets a preview, of 27 empty slots.
            if (contents != null) {
                contents.copyInto(items);
            }
            cir.setReturnValue(Optional.of(new ShulkerTooltipData(items, ShulkerBoxBlock.getColorFromItem(stack.getItem()))));
        }
    }
}
