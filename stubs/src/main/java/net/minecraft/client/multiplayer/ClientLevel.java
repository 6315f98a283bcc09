// Stand-in for Minecraft's ClientLevel (written for this project).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
}
