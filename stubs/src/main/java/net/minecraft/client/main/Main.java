// Stand-in for Minecraft's client main (written for this project): the stand-in client's loop,
// 20 ticks a second, and its console, one line from standard input a tick.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.material.FogType;

public final class Main {
    private static final long TICK_NANOS = 50_000_000L;

    private final Minecraft client;
    private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    private long waitUntil;
    private boolean running = true;

    private Main(Minecraft client) {
        this.client = client;
    }

    public static void main(String[] args) throws InterruptedException {
        Main main = new Main(new Minecraft(Path.of("").toAbsolutePath()));
        // Runs once at startup with a null build context, unlike Fabric, which runs this callback
        // with a CommandBuildContext each time the server sends its command tree.
        ClientCommandRegistrationCallback.EVENT.invoker().register(main.dispatcher, null);
        main.join(new ClientPacketListener(new DedicatedServer(20.0F), 50L), null);
        main.run();
    }

    private void run() throws InterruptedException {
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (IOException ignored) {
                // the console closed: quit below
            }
            lines.add("quit");
        }, "console");
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        while (running) {
            tick();
            next += TICK_NANOS;
            long sleep = next - System.nanoTime();
            if (sleep > 0) Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
        }
        disconnect();
    }

    /**
     * Fires only END_CLIENT_TICK, unlike a Fabric client, which also fires START_CLIENT_TICK at
     * the start of each tick.
     */
    private void tick() {
        client.runTasks();
        if (client.gui.screen() != null) client.gameRenderer.drawScreen(new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT));
        if (System.nanoTime() >= waitUntil) {
            String line = lines.poll();
            if (line != null && !line.isBlank()) {
                System.out.println("> " + line.trim());
                handle(line.trim());
            }
        }
        if (client.connection != null) client.connection.deliverPackets();
        if (client.player != null) client.player.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    private void handle(String line) {
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), new FabricClientCommandSource(client));
            } catch (CommandSyntaxException e) {
                System.out.println("[error] " + e.getMessage());
            }
            client.gui.setScreen(null); // the chat closes once its command is sent
            return;
        }
        String[] words = line.split(" +");
        try {
            switch (words[0]) {
                case "key" -> pressKey(Integer.parseInt(words[1]));
                case "hold", "release" -> {
                    for (KeyMapping mapping : client.options.keyMappings) {
                        if (mapping.getKey() == Integer.parseInt(words[1])) mapping.setDown(words[0].equals("hold"));
                    }
                }
                case "equip" -> {
                    ItemStack stack = new ItemStack(Objects.requireNonNull(Item.byName(words[2]), "no such item"));
                    if (words.length > 3) stack.setDamageValue(Integer.parseInt(words[3]));
                    client.player.setItemSlot(EquipmentSlot.valueOf(words[1].toUpperCase(Locale.ROOT)), stack);
                }
                case "effect" -> {
                    MobEffect effect = switch (words[1]) {
                        case "blindness" -> MobEffects.BLINDNESS;
                        case "darkness" -> MobEffects.DARKNESS;
                        case "none" -> null;
                        default -> throw new IllegalArgumentException("no such effect");
                    };
                    client.player.effects.clear();
                    if (effect != null) client.player.effects.add(effect);
                }
                case "in" -> client.gameRenderer.getMainCamera().fluidInCamera =
                        words[1].equals("air") ? FogType.ATMOSPHERIC : FogType.valueOf(words[1].toUpperCase(Locale.ROOT));
                case "hurt" -> client.player.hurt();
                case "look" -> client.mouseHandler.onMove(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                case "click", "drag", "scroll" -> mouse(words);
                case "frame" -> client.gameRenderer.frame(words.length > 1 ? Path.of(words[1]) : null);
                case "fire" -> client.player.onFire = words[1].equals("on");
                case "tooltip" -> client.gameRenderer.hoveredStack = shulkerBox(words);
                case "connect" -> {
                    long latency = Long.parseLong(words[1]);
                    DedicatedServer server = new DedicatedServer(Float.parseFloat(words[2]));
                    disconnect();
                    join(new ClientPacketListener(server, latency), null);
                }
                case "singleplayer" -> {
                    IntegratedServer server = new IntegratedServer(words.length > 1 ? Long.parseLong(words[1]) : 0L);
                    disconnect();
                    join(new ClientPacketListener(server, 0L), server);
                }
                case "disconnect" -> disconnect();
                case "wait" -> waitUntil = System.nanoTime() + Long.parseLong(words[1]) * 1_000_000L;
                case "quit" -> running = false;
                default -> System.out.println("[error] unknown console line: " + line);
            }
        } catch (RuntimeException | IOException e) {
            System.out.println("[error] " + line + ": " + e);
        }
    }

    /** `tooltip ITEM [ITEM*COUNT ...]`: the item, holding these stacks slot by slot. */
    private static ItemStack shulkerBox(String[] words) {
        List<ItemStack> contents = new ArrayList<>();
        for (int i = 2; i < words.length; i++) {
            String[] stack = words[i].split("\\*");
            contents.add(new ItemStack(Item.byName(stack[0]), stack.length > 1 ? Integer.parseInt(stack[1]) : 1));
        }
        ItemStack box = new ItemStack(Item.byName(words[1]));
        box.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(contents));
        return box;
    }

    private void pressKey(int key) {
        Screen screen = client.gui.screen();
        if (screen != null) {
            screen.keyPressed(new KeyEvent(key));
            return;
        }
        for (KeyMapping mapping : client.options.keyMappings) {
            if (mapping.getKey() == key) {
                mapping.setDown(true);
                mapping.setDown(false);
            }
        }
    }

    /** A mouse line to the open screen: the mouse stays where it leaves it. */
    private void mouse(String[] words) {
        double[] v = new double[words.length - 1];
        for (int i = 0; i < v.length; i++) v[i] = Double.parseDouble(words[i + 1]);
        boolean drag = words[0].equals("drag");
        double x = v[drag ? 2 : 0], y = v[drag ? 3 : 1];
        client.gameRenderer.mouseX = (int) x;
        client.gameRenderer.mouseY = (int) y;
        Screen screen = client.gui.screen();
        if (screen == null) return;
        if (words[0].equals("scroll")) {
            screen.mouseScrolled(x, y, 0, v[2]);
            return;
        }
        int button = !drag && v.length > 2 ? (int) v[2] : 0;
        screen.mouseClicked(new MouseButtonEvent(v[0], v[1], button), false);
        if (drag) screen.mouseDragged(new MouseButtonEvent(x, y, button), x - v[0], y - v[1]);
        if (client.gui.screen() != null) client.gui.screen().mouseReleased(new MouseButtonEvent(x, y, button));
    }

    /** Enters a new world over this connection, with the integrated server in singleplayer. */
    private void join(ClientPacketListener connection, IntegratedServer server) {
        client.level = new ClientLevel();
        client.player = new LocalPlayer();
        client.connection = connection;
        client.singleplayerServer = server;
        // The packet sender is null here, unlike Fabric, which passes a PacketSender to JOIN
        // listeners.
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, null, client);
    }

    /** Leaves the world, as a client does when its connection closes. */
    private void disconnect() {
        if (client.connection == null) return;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(client.connection, client);
        client.connection.close();
        client.connection = null;
        client.singleplayerServer = null;
        client.level = null;
        client.player = null;
    }
}
