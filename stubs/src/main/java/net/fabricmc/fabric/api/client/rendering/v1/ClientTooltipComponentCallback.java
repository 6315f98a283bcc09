// Stand-in for Fabric API's ClientTooltipComponentCallback (written for this project).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

@FunctionalInterface
public interface ClientTooltipComponentCallback {
    Event<ClientTooltipComponentCallback> EVENT = new Event<>(listeners -> data -> {
        for (ClientTooltipComponentCallback listener : listeners) {
            ClientTooltipComponent component = listener.getComponent(data);
            if (component != null) return component;
        }
        return null;
    });

    ClientTooltipComponent getComponent(TooltipComponent data);
}
