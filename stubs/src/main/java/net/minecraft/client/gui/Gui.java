// Stand-in for Minecraft's Gui (written for this project): the open screen, the HUD, and chat and
// overlay messages printed to the console.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Opening a screen inits it at a fixed 480 by 270 and prints its title, and chat and overlay text
 * go to the console with § codes stripped; Minecraft draws these instead.
 */
public class Gui {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;

    private final Minecraft minecraft;
    public final Hud hud;
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.hud = new Hud(minecraft);
    }

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        Screen previous = this.screen;
        this.screen = screen;
        if (screen != null) {
            screen.init(minecraft, WIDTH, HEIGHT);
            print("screen", screen.getTitle());
        } else if (previous != null) {
            print("screen", Component.literal("closed"));
        }
    }

    public void chat(Component message) {
        print("chat", message);
    }

    public void print(String kind, Component message) {
        System.out.println("[" + kind + "] " + message.getString().replaceAll("§.", ""));
    }
}
