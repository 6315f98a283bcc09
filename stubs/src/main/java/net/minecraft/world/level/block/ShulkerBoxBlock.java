// Stand-in for Minecraft's ShulkerBoxBlock (written for this project): a box's colour from its item.
package net.minecraft.world.level.block;

import java.util.Locale;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;

public final class ShulkerBoxBlock {
    private ShulkerBoxBlock() {}

    /** The dye colour of a coloured shulker box item, null for the plain one. */
    public static DyeColor getColorFromItem(Item item) {
        String name = item.getName();
        return name.endsWith("_shulker_box") ? DyeColor.valueOf(name.replace("_shulker_box", "").toUpperCase(Locale.ROOT)) : null;
    }
}
