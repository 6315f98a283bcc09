// Stand-in for Minecraft's ItemTags (written for this project): the tags the program reads, holding
// the stand-in's items.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class ItemTags {
    private ItemTags() {}

    public static final TagKey<Item> SWORDS = tag("swords", Items.IRON_SWORD, Items.DIAMOND_SWORD);
    public static final TagKey<Item> PICKAXES = tag("pickaxes", Items.IRON_PICKAXE, Items.DIAMOND_PICKAXE);
    public static final TagKey<Item> AXES = tag("axes", Items.IRON_AXE, Items.DIAMOND_AXE);
    public static final TagKey<Item> SHOVELS = tag("shovels", Items.IRON_SHOVEL, Items.DIAMOND_SHOVEL);
    public static final TagKey<Item> HOES = tag("hoes", Items.IRON_HOE, Items.DIAMOND_HOE);
    public static final TagKey<Item> SHULKER_BOXES = tag("shulker_boxes", Items.SHULKER_BOX, Items.RED_SHULKER_BOX);

    /**
     * Each tag holds only the items given here, while in Minecraft a tag key holds no items and
     * data packs fill the tag.
     */
    private static TagKey<Item> tag(String name, Item... items) {
        return new TagKey<>(Identifier.withDefaultNamespace(name), Set.of(items));
    }
}
