// Stand-in for Minecraft's Items (written for this project): the items the program and the
// stand-in host name.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;

/**
 * Only these items exist here, while Minecraft's Items declares every item in the game.
 */
public final class Items {
    private Items() {}

    public static final Item AIR = new Item("air", 0);
    public static final Item STONE = new Item("stone", 0);
    public static final Item DIAMOND = new Item("diamond", 0);
    public static final Item SHIELD = new Item("shield", 336);
    public static final Item TOTEM_OF_UNDYING = new Item("totem_of_undying", 0);
    public static final Item POTION = new Item("potion", 0);
    public static final Item SPLASH_POTION = new Item("splash_potion", 0);
    public static final Item LINGERING_POTION = new Item("lingering_potion", 0);
    public static final Item APPLE = new Item("apple", 0, DataComponents.FOOD);
    public static final Item BREAD = new Item("bread", 0, DataComponents.FOOD);
    public static final Item TRIDENT = new Item("trident", 250);
    public static final Item MACE = new Item("mace", 500);
    public static final Item BOW = new Item("bow", 384);
    public static final Item CROSSBOW = new Item("crossbow", 465);
    public static final Item IRON_SWORD = new Item("iron_sword", 250);
    public static final Item DIAMOND_SWORD = new Item("diamond_sword", 1561);
    public static final Item IRON_PICKAXE = new Item("iron_pickaxe", 250);
    public static final Item DIAMOND_PICKAXE = new Item("diamond_pickaxe", 1561);
    public static final Item IRON_AXE = new Item("iron_axe", 250);
    public static final Item DIAMOND_AXE = new Item("diamond_axe", 1561);
    public static final Item IRON_SHOVEL = new Item("iron_shovel", 250);
    public static final Item DIAMOND_SHOVEL = new Item("diamond_shovel", 1561);
    public static final Item IRON_HOE = new Item("iron_hoe", 250);
    public static final Item DIAMOND_HOE = new Item("diamond_hoe", 1561);
    public static final Item DIAMOND_HELMET = new Item("diamond_helmet", 363);
    public static final Item DIAMOND_CHESTPLATE = new Item("diamond_chestplate", 528);
    public static final Item DIAMOND_LEGGINGS = new Item("diamond_leggings", 495);
    public static final Item DIAMOND_BOOTS = new Item("diamond_boots", 429);
    public static final Item CARVED_PUMPKIN = new Item("carved_pumpkin", 0);
    public static final Item SHULKER_BOX = new Item("shulker_box", 0);
    public static final Item RED_SHULKER_BOX = new Item("red_shulker_box", 0);
}
