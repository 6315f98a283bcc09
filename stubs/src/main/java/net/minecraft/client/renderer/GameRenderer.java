// Stand-in for Minecraft's GameRenderer (written for this project): draws one frame on the console's
// `frame` line, the world pass printing one line per result, then the GUI pass.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.state.level.FirstPersonHandsAndItemsRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.phys.Vec3;

public class GameRenderer {
    private static final int FULL_LIGHT = 15728880;

    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();
    private final FogRenderer fogRenderer = new FogRenderer();
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private final FirstPersonHandsAndItemsRenderer handsRenderer = new FirstPersonHandsAndItemsRenderer();
    public int mouseX;
    public int mouseY;

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Draws a frame, prints its lines and, given a file, writes the GUI to it as a PNG. */
    public void frame(Path file) throws IOException {
        DeltaTracker deltaTracker = runsNormally -> 1.0F;
        if (minecraft.player != null) renderLevel(deltaTracker);
        GuiGraphicsExtractor extractor = new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT);
        if (minecraft.player != null) minecraft.gui.hud.extractRenderState(extractor, deltaTracker);
        Screen screen = minecraft.gui.screen();
        if (screen != null) screen.extractRenderState(extractor, mouseX, mouseY, 1.0F);
        extractor.lines().forEach(System.out::println);
        if (file != null) extractor.write(file);
    }

    public Camera getMainCamera() {
        return mainCamera;
    }

    /** The world pass: mouse turn, camera, fog and the first-person hands, one printed line per result. */
    private void renderLevel(DeltaTracker deltaTracker) {
        float partialTicks = deltaTracker.getGameTimeDeltaPartialTick(true);
        minecraft.mouseHandler.turnPlayer(0.0);
        mainCamera.setEntity(minecraft.getCameraEntity());
        mainCamera.alignWithEntity(partialTicks);
        CameraRenderState cameraState = new CameraRenderState();
        mainCamera.extractRenderState(cameraState, deltaTracker);
        Vec3 pos = mainCamera.position();
        print("camera %.2f %.2f %.2f yaw %.1f pitch %.1f", pos.x, pos.y, pos.z, mainCamera.yRot(), mainCamera.xRot());
        print("detached %s", mainCamera.isDetached());
        print("culling %s", cameraState.smartCull ? "on" : "off");
        FogData fog = fogRenderer.setupFog(mainCamera, 12, deltaTracker, 192.0F, minecraft.level);
        print("fog environmental %s-%s render %s-%s sky %s cloud %s", distance(fog.environmentalStart), distance(fog.environmentalEnd),
                distance(fog.renderDistanceStart), distance(fog.renderDistanceEnd), distance(fog.skyEnd), distance(fog.cloudEnd));
        print("fog buffer %s", fogRenderer.getBuffer(FogRenderer.FogMode.WORLD).buffer().label());
        LocalPlayer player = minecraft.player;
        SubmitNodeCollector collector = new SubmitNodeCollector();
        itemInHandRenderer.renderHandsWithItems(partialTicks, new PoseStack(), collector, player, FULL_LIGHT);
        printItems("item_in_hand", collector);
        PlayerRenderState playerState = new PlayerRenderState();
        playerState.avatarRenderState.mainArm = player.getMainArm();
        FirstPersonHandsAndItemsRenderState handsState = new FirstPersonHandsAndItemsRenderState();
        handsState.mainHandItem = player.getMainHandItem();
        handsState.offHandItem = player.getOffhandItem();
        collector = new SubmitNodeCollector();
        handsRenderer.submitHandsWithItems(partialTicks, new PoseStack(), collector, playerState, handsState);
        printItems("hands_and_items", collector);
    }

    /** Each submitted item with the scale and Y offset of the pose it was drawn at. */
    private static void printItems(String renderer, SubmitNodeCollector collector) {
        for (SubmitNodeCollector.SubmittedItem item : collector.items) {
            print("%s %s %s scale %.2f offset %.2f", renderer, item.context() == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND ? "right" : "left",
                    item.stack().getItem(), item.pose().m11(), item.pose().m31());
        }
    }

    private static String distance(float blocks) {
        return blocks == Float.MAX_VALUE ? "max" : String.format(Locale.ROOT, "%.1f", blocks);
    }

    private static void print(String format, Object... args) {
        System.out.println("[frame] " + String.format(Locale.ROOT, format, args));
    }
}
