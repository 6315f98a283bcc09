// Stand-in for Fabric API's PacketSender (written for this project).
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
