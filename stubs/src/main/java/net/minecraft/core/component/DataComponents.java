// Stand-in for Minecraft's DataComponents (written for this project).
package net.minecraft.core.component;

import net.minecraft.world.item.component.ItemContainerContents;

public final class DataComponents {
    private DataComponents() {}

    /** Present on items that can be eaten. */
    public static final DataComponentType<Boolean> FOOD = new DataComponentType<>("food");

    /** The stacks a container item holds. */
    public static final DataComponentType<ItemContainerContents> CONTAINER = new DataComponentType<>("container");
}
