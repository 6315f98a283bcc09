// Stand-in for Minecraft's GameRenderer (written for this project): draws one frame on the console's
// `frame` line, the world pass printing one line per result, then the GUI pass.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class GameRenderer {
    private static final int FULL_LIGHT = 15728880;

    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();
    private final FogRenderer fogRenderer = new FogRenderer();
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private final FirstPersonHandsAndItemsRenderer handsRenderer = new FirstPersonHandsAndItemsRenderer();
    private final ScreenEffectRenderer screenEffectRenderer = new ScreenEffectRenderer();
    private final LightTexture lightTexture;
    public int mouseX;
    public int mouseY;
    /** The stack under the mouse, whose tooltip the GUI pass draws. */
    public ItemStack hoveredStack;

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.lightTexture = new LightTexture(minecraft);
    }

    /** Draws a frame, prints its lines and, given a file, writes the GUI to it as a PNG. */
    public void frame(Path file) throws IOException {
        // Partial tick is fixed at 1 here, whereas Minecraft's tracker gives the fraction of the
        // current tick that has elapsed.
        DeltaTracker deltaTracker = runsNormally -> 1.0F;
        if (minecraft.player != null) renderLevel(deltaTracker);
        GuiGraphicsExtractor extractor = new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT);
        if (minecraft.player != null) minecraft.gui.hud.extractRenderState(extractor, deltaTracker);
        drawScreen(extractor);
        if (hoveredStack != null) extractTooltip(extractor, hoveredStack);
        extractor.lines().forEach(System.out::println);
        if (file != null) extractor.write(file);
    }

    public Camera getMainCamera() {
        return mainCamera;
    }

    /** Draws the open screen; the client does so each tick too, as a running game draws it between inputs. */
    public void drawScreen(GuiGraphicsExtractor extractor) {
        Screen screen = minecraft.gui.screen();
        if (screen != null) screen.extractRenderState(extractor, mouseX, mouseY, 1.0F);
    }

    /** The world pass: mouse turn, camera, lightmap, fog, hurt tilt, the first-person hands and the fire overlay. */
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
        lightTexture.updateLightTexture(partialTicks);
        print("light %.2f", lightTexture.brightness());
        // The render distance of 12 chunks and the view distance of 192 blocks are fixed here,
        // whereas Minecraft takes them from the player's options.
        FogData fog = fogRenderer.setupFog(mainCamera, 12, deltaTracker, 192.0F, minecraft.level);
        print("fog environmental %s-%s render %s-%s sky %s cloud %s", distance(fog.environmentalStart), distance(fog.environmentalEnd),
                distance(fog.renderDistanceStart), distance(fog.renderDistanceEnd), distance(fog.skyEnd), distance(fog.cloudEnd));
        print("fog buffer %s", fogRenderer.getBuffer(FogRenderer.FogMode.WORLD).buffer().label());
        PoseStack tiltStack = new PoseStack();
        bobHurt(tiltStack, partialTicks);
        Matrix4f tilt = tiltStack.pose();
        print("tilt %.1f", Math.toDegrees(Math.atan2(tilt.m01(), tilt.m00())));
        LocalPlayer player = minecraft.player;
        SubmitNodeCollector collector = new SubmitNodeCollector();
        // Light is fixed at full brightness here, whereas Minecraft passes the packed light at the
        // player's position.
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
        screenEffectRenderer.renderScreenEffect(player, tiltStack);
    }

    private void bobHurt(PoseStack poseStack, float partialTicks) {
        if (minecraft.getCameraEntity() instanceof LivingEntity living && living.hurtTime > 0) {
            // The stub divides by a fixed 10 ticks, whereas Minecraft divides by the entity's
            // hurtDuration.
            float progress = (living.hurtTime - partialTicks) / 10.0F;
            // The stub tilts only about Z, whereas Minecraft also scales the tilt by the
            // damage-tilt option, turns it about the hurt direction and adds a roll when the
            // entity is dying.
            double tilt = -Math.sin(progress * progress * progress * progress * Math.PI) * 14.0;
            poseStack.mulPose(new Quaternionf().rotationZ((float) Math.toRadians(tilt)));
        }
    }

    /** The stack's name, then its tooltip image through the components registered for it. */
    private void extractTooltip(GuiGraphicsExtractor extractor, ItemStack stack) {
        int x = mouseX + 12;
        int y = mouseY + 12;
        extractor.text(minecraft.font, stack.getItem().getName(), x, y, -1, true);
        stack.getTooltipImage().map(ClientTooltipComponentCallback.EVENT.invoker()::getComponent).ifPresent(component ->
                component.extractImage(minecraft.font, x, y + 12, component.getWidth(minecraft.font), component.getHeight(minecraft.font), extractor));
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
