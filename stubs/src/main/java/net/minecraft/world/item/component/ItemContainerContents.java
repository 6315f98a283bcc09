// Stand-in for Minecraft's ItemContainerContents (written for this project): the stacks a container
// item holds, slot by slot.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public record ItemContainerContents(List<ItemStack> items) {
    public static ItemContainerContents fromItems(List<ItemStack> items) {
        return new ItemContainerContents(List.copyOf(items));
    }

    public void copyInto(NonNullList<ItemStack> destination) {
        for (int i = 0; i < destination.size(); i++) {
            destination.set(i, i < items.size() ? items.get(i) : ItemStack.EMPTY);
        }
    }
}
