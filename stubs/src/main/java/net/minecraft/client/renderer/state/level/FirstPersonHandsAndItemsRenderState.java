// Stand-in for Minecraft's FirstPersonHandsAndItemsRenderState (written for this project).
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.item.ItemStack;

public class FirstPersonHandsAndItemsRenderState {
    public ItemStack mainHandItem = ItemStack.EMPTY;
    public ItemStack offHandItem = ItemStack.EMPTY;
}
