// Stand-in for Minecraft's LivingEntity (written for this project): equipment, effects and hurt time.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    public int hurtTime;
    private float health = 20.0F;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final Set<MobEffect> effects = new HashSet<>();

    public boolean hasEffect(MobEffect effect) {
        return effects.contains(effect);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    /**
     * Always right here, while a Minecraft player can choose the left arm.
     */
    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    /**
     * Health never drops in this stub, so this is never true.
     */
    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    /** A hit: the hurt animation runs for 10 ticks. */
    public void hurt() {
        hurtTime = 10;
    }

    public void tick() {
        if (hurtTime > 0) hurtTime--;
    }
}
