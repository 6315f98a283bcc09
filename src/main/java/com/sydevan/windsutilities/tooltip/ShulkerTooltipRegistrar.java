package com.sydevan.windsutilities.tooltip;

import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

// Hooks the client tooltip event to swap in the shulker previewer renderer.
public final class ShulkerTooltipRegistrar {
    private ShulkerTooltipRegistrar() {
    }

    /**
     * Returning null for any other component leaves it to other callbacks or the default renderer.
     */
    public static void register() {
        // Swap in our client tooltip renderer whenever we see a shulker preview payload.
        ClientTooltipComponentCallback.EVENT.register((TooltipComponent tooltipComponent) ->
            tooltipComponent instanceof ShulkerTooltipData shulkerData ? new ClientShulkerTooltip(shulkerData) : null);
    }
}
