// Stand-in for Minecraft's Minecraft client (written for this project): the state the program reads;
// net.minecraft.client.main.Main runs it.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static Minecraft instance;

    public final Options options;
    public final Gui gui;
    public final Font font = new Font();
    public final MouseHandler mouseHandler;
    public final GameRenderer gameRenderer;
    private final SoundManager soundManager = new SoundManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread thread = Thread.currentThread();
    public LocalPlayer player;
    public ClientLevel level;
    public ClientPacketListener connection;
    public IntegratedServer singleplayerServer;

    public Minecraft(Path gameDirectory) {
        instance = this;
        this.options = new Options(gameDirectory);
        this.gui = new Gui(this);
        this.mouseHandler = new MouseHandler(this);
        this.gameRenderer = new GameRenderer(this);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** Runs the task at once on the client thread, else at the start of the next tick. */
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else schedule(task);
    }

    /** Runs the task at the start of the next tick, from any thread. */
    public void schedule(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public Entity getCameraEntity() {
        return player;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }
}
