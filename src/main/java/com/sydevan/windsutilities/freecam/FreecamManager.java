/*
 * Keeps a camera position and rotation separate from the player in static fields, moved each
 * client tick by the movement keys and turned by mouse input. enable copies the player's eye
 * position and rotation, and register must be called for the tick hook to run. Each active tick
 * saves the previous pose before moving, and the partial-tick getters blend it with the current
 * one. Freecam turns itself off when the level changes, the player is missing, dying or removed,
 * or, if configured, when the player is hurt.
 */
package com.sydevan.windsutilities.freecam;

import com.sydevan.windsutilities.config.ModConfig;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class FreecamManager {
    private static boolean active = false;

	private static double x, y, z;
	private static double prevX, prevY, prevZ;
	private static float yaw, pitch;
	private static float prevYaw, prevPitch;

    /**
     * Compared by reference in tick, so loading another level ends freecam.
     */
    private static Level activeWorld = null;

    private FreecamManager() {}

    public static boolean isFreecamActive() {
        return active;
    }

    public static void toggle() {
        if (active) disable();
        else enable();
    }

    public static void enable() {
		Minecraft client = Minecraft.getInstance();
		LocalPlayer player = client.player;
		if (player == null || client.level == null) return;

		x = player.getX();
		y = player.getEyeY();
		z = player.getZ();
		// Previous equals current so the first frames do not blend from a stale pose.
		prevX = x;
		prevY = y;
		prevZ = z;

		yaw = player.getYRot();
		pitch = player.getXRot();

		prevYaw = yaw;
		prevPitch = pitch;

		activeWorld = client.level;
		active = true;

		player.sendOverlayMessage(Component.literal("§b[Wind's Utilities] §rFreecam: §aEnabled"));
    }

    public static void disable() {
        if (!active) return;
        active = false;
        activeWorld = null;

		Minecraft client = Minecraft.getInstance();
		if (client.player != null) {
			client.player.sendOverlayMessage(Component.literal("§b[Wind's Utilities] §rFreecam: §cDisabled"));
		}
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(FreecamManager::tick);
    }

	public static void tick(Minecraft client) {
		if (!active) return;

		LocalPlayer player = client.player;
		if (player == null || client.level == null || client.level != activeWorld || player.isDeadOrDying() || player.isRemoved()) {
			disable();
			return;
		}

		ModConfig config = ModConfig.get();
		if (config.freecamAutoExitOnDamage && player.hurtTime > 0) {
			disable();
			player.sendOverlayMessage(Component.literal("§c[Wind's Utilities] Freecam closed: damage received!"));
			return;
		}

		// Saved before the screen and idle checks, so a tick without movement still makes previous
		// equal current and the interpolated camera stops instead of replaying the last step.
		prevX = x;
		prevY = y;
		prevZ = z;
		prevYaw = yaw;
		prevPitch = pitch;

		if (client.gui.screen() != null) {
			return;
		}

		float forward = 0;
		if (client.options.keyUp.isDown()) forward += 1.0f;
		if (client.options.keyDown.isDown()) forward -= 1.0f;

		float strafe = 0;
		if (client.options.keyRight.isDown()) strafe += 1.0f;
		if (client.options.keyLeft.isDown()) strafe -= 1.0f;

		float vertical = 0;
		if (client.options.keyJump.isDown()) vertical += 1.0f;
		if (client.options.keyShift.isDown()) vertical -= 1.0f;

		if (forward == 0 && strafe == 0 && vertical == 0) return;

		// A flight speed of 1.0 moves 0.5 blocks per tick; a sprint multiplier of 2 makes it 1.0.
		double speed = config.freecamFlightSpeed * 0.5;
		if (client.options.keySprint.isDown()) {
			speed *= config.freecamSprintMultiplier;
		}

		// Forward plus strafe is scaled to length 1, so both keys give about 0.707 each and
		// diagonals are no faster; vertical input adds on top.
		float hLength = (float) Math.sqrt(forward * forward + strafe * strafe);
		if (hLength > 0) {
			forward /= hLength;
			strafe /= hLength;
		}

		float radYaw = (float) Math.toRadians(yaw);
		float sinYaw = (float) Math.sin(radYaw);
		float cosYaw = (float) Math.cos(radYaw);

		// Forward is (-sin, cos) on X/Z, strafe is (-cos, -sin)
		double moveX = (-sinYaw * forward - cosYaw * strafe) * speed;
		// At yaw 0, forward adds to Z and a right strafe subtracts from X.
		double moveZ = (cosYaw * forward - sinYaw * strafe) * speed;
		double moveY = vertical * speed;

		x += moveX;
		y += moveY;
		z += moveZ;
	}

	public static void onMouseTurn(double dx, double dy) {
		if (!active) return;
		// A mouse move of 10 turns 1.5 degrees; pitch is clamped to straight up or down, while yaw
		// grows unbounded and getYaw uses a wrap-aware lerp.
		float pitchDelta = (float) dy * 0.15f;
		float yawDelta = (float) dx * 0.15f;
		pitch = Mth.clamp(pitch + pitchDelta, -90.0f, 90.0f);
		yaw += yawDelta;
	}

	public static Vec3 getInterpolatedPos(float partialTicks) {
		double interX = Mth.lerp(partialTicks, prevX, x);
		double interY = Mth.lerp(partialTicks, prevY, y);
		double interZ = Mth.lerp(partialTicks, prevZ, z);
		return new Vec3(interX, interY, interZ);
	}

	public static float getYaw(float partialTicks) {
		return Mth.rotLerp(partialTicks, prevYaw, yaw);
	}

	public static float getPitch(float partialTicks) {
		return Mth.lerp(partialTicks, prevPitch, pitch);
	}
}
