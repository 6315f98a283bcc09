// Stand-in for Minecraft's DataComponents (written for this project).
package net.minecraft.core.component;

public final class DataComponents {
    private DataComponents() {}

    /** Present on items that can be eaten. */
    public static final DataComponentType<Boolean> FOOD = new DataComponentType<>("food");
}
