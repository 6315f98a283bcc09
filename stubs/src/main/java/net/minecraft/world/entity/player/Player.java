// Stand-in for Minecraft's Player (written for this project).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    public boolean isSpectator() {
        return false;
    }
}
