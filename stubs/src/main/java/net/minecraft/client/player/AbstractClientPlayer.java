// Stand-in for Minecraft's AbstractClientPlayer (written for this project).
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
}
