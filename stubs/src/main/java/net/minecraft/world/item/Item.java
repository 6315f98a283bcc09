// Stand-in for Minecraft's Item (written for this project): a registered name, a durability and
// its default data.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.component.DataComponentType;

public class Item {
    private static final Map<String, Item> BY_NAME = new LinkedHashMap<>();

    private final String name;
    private final int maxDamage;
    private final Set<DataComponentType<?>> components;

    public Item(String name, int maxDamage, DataComponentType<?>... components) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.components = Set.of(components);
        BY_NAME.put(name, this);
    }

    /** The registered item of this name, or null. */
    public static Item byName(String name) {
        Items.AIR.getName(); // Items registers them all when it loads
        return BY_NAME.get(name);
    }

    public String getName() {
        return name;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public boolean hasComponent(DataComponentType<?> type) {
        return components.contains(type);
    }

    @Override
    public String toString() {
        return name;
    }
}
