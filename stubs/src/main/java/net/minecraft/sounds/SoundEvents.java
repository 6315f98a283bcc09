// Stand-in for Minecraft's SoundEvents (written for this project).
package net.minecraft.sounds;

public final class SoundEvents {
    private SoundEvents() {}

    public static final SoundEvent UI_BUTTON_CLICK = new SoundEvent("ui.button.click");
}
