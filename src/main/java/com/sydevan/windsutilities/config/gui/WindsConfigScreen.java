/*
 * Builds and runs the mod's settings window: a header, a category sidebar and a scrolling panel of
 * settings cards, all drawn inside a centred box whose bounds are recomputed every frame. The
 * constructor builds one list of SettingsCard per ConfigCategory, and each entry reads and writes
 * a ModConfig field, or the vanilla view-bobbing option, through getter and setter lambdas.
 * Rendering and every mouse handler derive the same geometry from winX, winY, winWidth, winHeight
 * and the layout constants, so hit tests line up with what was drawn. The shared state is a scroll
 * offset per category, a scrollbar-drag flag and an optional reset modal; while the modal is open
 * it receives clicks and keys, and drag, scroll and release events are swallowed. Closing saves
 * the config and returns to the parent screen.
 */
package com.sydevan.windsutilities.config.gui;

import com.sydevan.windsutilities.config.ConfigManager;
import com.sydevan.windsutilities.config.ModConfig;
import com.sydevan.windsutilities.keybind.ModKeybinds;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class WindsConfigScreen extends Screen {
    /**
     * Textures in the winds_utilities namespace: the header logo, the icon on the reset button and
     * the icon on the help card.
     */
    private static final Identifier LOGO_ICON = Identifier.fromNamespaceAndPath("winds_utilities","icon.png");
    private static final Identifier RESET_ICON = Identifier.fromNamespaceAndPath("winds_utilities","textures/gui/reset.png");
    private static final Identifier INFO_ICON = Identifier.fromNamespaceAndPath("winds_utilities","textures/gui/info.png");

    /**
     * Screen that onClose switches back to, stored exactly as passed in.
     */
    private final Screen parent;
    /**
     * Category whose headline, cards and scroll offset are shown; after construction only a
     * sidebar click changes it.
     */
    private ConfigCategory activeCategory;
    /**
     * Read once at construction and shown both in the header and in the Mod Information card.
     */
    private final String modVersion;

    // Cards map by category
    private final Map<ConfigCategory, List<SettingsCard>> categoryCards = new EnumMap<>(ConfigCategory.class);

    // Scroll model: scroll offset per category to preserve scroll position when switching categories
    private final Map<ConfigCategory, Float> scrollOffsets = new EnumMap<>(ConfigCategory.class);
    /**
     * Non-null while the reset confirmation is open. Clicks and keys are forwarded to it, and
     * drag, scroll and release events are swallowed. It is cleared by performReset or by the
     * callback handed to the modal.
     */
    private ResetConfirmModal activeModal = null;
    /**
     * Set when a left click lands on the scrollbar strip and cleared on any release outside a
     * modal; while set, drags move the scroll offset and the thumb is drawn in the primary colour.
     */
    private boolean isDraggingScrollBar = false;

    // Layout Constants / Properties
    private int winX;
    /**
     * Window rectangle in screen coordinates, set by updateWindowBounds; the mouse handlers use
     * whatever the latest init or frame computed.
     */
    private int winY;
    private int winWidth;
    private int winHeight;
    
    /**
     * Height of the header strip; the sidebar and the content panel both start this far below
     * winY.
     */
    private static final int HEADER_HEIGHT = 32;
    /**
     * The sidebar takes this much of winWidth from the left, and the content panel gets the rest.
     */
    private static final int SIDEBAR_WIDTH = 112;
    /**
     * Height of each nav pill. Items sit NAV_ITEM_HEIGHT + 3 apart, so item i starts at sidebarY +
     * 5 + 25 * i, in both renderSidebar and mouseClicked.
     */
    private static final int NAV_ITEM_HEIGHT = 22;

    /**
     * A null initialCategory falls back to OVERVIEW. The version comes from the Fabric loader
     * metadata for the winds_utilities container, and a fixed string is used when no such
     * container is found. Cards are built here, so they exist before init or the first frame.
     */
    public WindsConfigScreen(Screen parent, ConfigCategory initialCategory) {
        super(Component.literal("Wind's Utilities"));
        this.parent = parent;
        this.activeCategory = initialCategory != null ? initialCategory : ConfigCategory.OVERVIEW;
        this.modVersion = FabricLoader.getInstance().getModContainer("winds_utilities")
                .map(c -> c.getMetadata().getVersion().getFriendlyString())
                .orElse("1.1.9");

        buildCategories();
    }

    // Initializes all cards and binds them to controls/actions
    private void buildCategories() {
        // Clearing first makes a rebuild, such as the one performReset triggers, replace every
        // list instead of keeping stale cards next to new ones.
        categoryCards.clear();
        // Every lambda below captures this one ModConfig instance. If ConfigManager later holds a
        // different instance, the cards keep editing the old object until buildCategories runs
        // again.
        ModConfig config = ConfigManager.getConfig();

        // 1. OVERVIEW CATEGORY
        List<SettingsCard> overviewCards = new ArrayList<>();
        
        // Fullbright and No Fire Overlay also appear in Visual Tweaks, and View Bobbing appears
        // again in General Utilities. Each pair binds the same field, so a change made in one
        // place shows in the other.
        SettingsCard quickSettings = new SettingsCard("Quick Settings", "Toggle the most useful features here.")
                .addEntry(new ToggleConfigEntry("Fullbright", "Removes darkness (still affected by caves).", () -> config.fullbright, val -> config.fullbright = val))
                .addEntry(new ToggleConfigEntry("No Fire Overlay", "Hides the fire overlay when on fire.", () -> config.noFireOverlay, val -> config.noFireOverlay = val))
                .addEntry(new ToggleConfigEntry("View Bobbing", "Reduces or removes camera bobbing.", 
                        () -> Minecraft.getInstance().options.bobView().get(), val -> {
                            // View bobbing lives in the vanilla game options, not in ModConfig, so
                            // the setter writes it there and saves the options file right away;
                            // ConfigManager.save does not cover it.
                            Minecraft.getInstance().options.bobView().set(val);
                            Minecraft.getInstance().options.save();
                        }));
        overviewCards.add(quickSettings);
        
        SettingsCard modInfoCard = new SettingsCard("Mod Information", null) // No description for custom layout
                .addEntry(new ConfigEntry(null, null) {
                    @Override
                    public int getHeight() { return 26; }

                    @Override
                    public void render(GuiGraphicsExtractor extractor, Font font, int x, int y, int width, int mouseX, int mouseY, float delta) {
                        // Mod Info (Left side)
                        extractor.text(font, "Wind's Utilities", x + 4, y + 2, GuiTheme.COLOR_TEXT_PRIMARY, false);
                        extractor.text(font, "Version " + modVersion, x + 4, y + 14, GuiTheme.COLOR_TEXT_SECONDARY, false);

                        // Thanks message (Right side)
                        String thanksMsg = "Thanks for playing!";
                        // With width 200 and a thanks text 95 pixels wide, x + width - 95 - 8 is x
                        // + 97, so the max picks x + 100 and the right column starts 100 pixels
                        // in.
                        int thanksWidth = font.width(thanksMsg);
                        int rightX = Math.max(x + 100, x + width - thanksWidth - 8); // Layout it to the right side, but don't overlap name

                        extractor.text(font, "Wind's Utilities", rightX, y + 2, GuiTheme.COLOR_PRIMARY, false);
                        extractor.text(font, thanksMsg, rightX, y + 14, GuiTheme.COLOR_TEXT_SECONDARY, false);
                    }
                });
        overviewCards.add(modInfoCard);
        
        categoryCards.put(ConfigCategory.OVERVIEW, overviewCards);

        // 2. FIRST PERSON CATEGORY
        List<SettingsCard> firstPersonCards = new ArrayList<>();
        
        // A card with no title that holds only the master toggle for item scaling.
        SettingsCard fpMaster = new SettingsCard(null, null)
                .addEntry(new ToggleConfigEntry("Enable Item Scaling", "Enable or disable custom first-person item scaling.", 
                        () -> config.itemScalingEnabled, val -> config.itemScalingEnabled = val));
        firstPersonCards.add(fpMaster);

        // Scales run from 0.1 to 2.0 and offsets from -0.5 to 0.5, both in steps of 0.05. "%.2fx"
        // shows 1.5 as 1.50x, and "%+.2f" shows 0.25 as +0.25 and -0.1 as -0.10. These calls use
        // the default locale, so the decimal separator follows system settings.
        SettingsCard handOffsets = new SettingsCard("Hand Multipliers & Offsets", "Adjust scale multipliers and height offsets.")
                .addEntry(new SliderConfigEntry("Mainhand Scale", "Scale for the main hand item.", 
                        0.1f, 2.0f, 0.05f, () -> config.mainHandScale, val -> config.mainHandScale = val, v -> String.format("%.2fx", v)))
                .addEntry(new SliderConfigEntry("Offhand Scale", "Scale for the offhand item.", 
                        0.1f, 2.0f, 0.05f, () -> config.offHandScale, val -> config.offHandScale = val, v -> String.format("%.2fx", v)))
                .addEntry(new SliderConfigEntry("Vertical Offset (Mainhand)", "Move mainhand item up or down.", 
                        -0.5f, 0.5f, 0.05f, () -> config.mainHandOffsetY, val -> config.mainHandOffsetY = val, v -> String.format("%+.2f", v)))
                .addEntry(new SliderConfigEntry("Vertical Offset (Offhand)", "Move offhand item up or down.", 
                        -0.5f, 0.5f, 0.05f, () -> config.offHandOffsetY, val -> config.offHandOffsetY = val, v -> String.format("%+.2f", v)));
        firstPersonCards.add(handOffsets);

        // Same 0.1 to 2.0 range and 0.05 step as the hand scales, with no descriptions.
        SettingsCard itemScales = new SettingsCard("Item Category Scales", "Individual item scales in first-person view.")
                .addEntry(new SliderConfigEntry("Totem Scale", null, 0.1f, 2.0f, 0.05f, () -> config.totemScale, val -> config.totemScale = val, v -> String.format("%.2fx", v)))
                .addEntry(new SliderConfigEntry("Potion Scale", null, 0.1f, 2.0f, 0.05f, () -> config.potionScale, val -> config.potionScale = val, v -> String.format("%.2fx", v)))
                .addEntry(new SliderConfigEntry("Food Scale", null, 0.1f, 2.0f, 0.05f, () -> config.foodScale, val -> config.foodScale = val, v -> String.format("%.2fx", v)))
                .addEntry(new SliderConfigEntry("Shield Scale", null, 0.1f, 2.0f, 0.05f, () -> config.shieldScale, val -> config.shieldScale = val, v -> String.format("%.2fx", v)))
                .addEntry(new SliderConfigEntry("Weapon Scale", null, 0.1f, 2.0f, 0.05f, () -> config.weaponScale, val -> config.weaponScale = val, v -> String.format("%.2fx", v)))
                .addEntry(new SliderConfigEntry("Tool Scale", null, 0.1f, 2.0f, 0.05f, () -> config.toolScale, val -> config.toolScale = val, v -> String.format("%.2fx", v)))
                .addEntry(new SliderConfigEntry("Other Items Scale", null, 0.1f, 2.0f, 0.05f, () -> config.otherItemsScale, val -> config.otherItemsScale = val, v -> String.format("%.2fx", v)));
        firstPersonCards.add(itemScales);

        SettingsCard offhandVisibility = new SettingsCard("Offhand Visibility", "Prevent items from blocking screen view.")
                .addEntry(new ToggleConfigEntry("Hide Shield in Offhand", "Prevents held shields from blocking the first-person screen.", 
                        () -> config.noShieldOffhand, val -> config.noShieldOffhand = val))
                .addEntry(new ToggleConfigEntry("Hide Totem in Offhand", "Prevents held totems from blocking the first-person screen.", 
                        () -> config.noTotemOffhand, val -> config.noTotemOffhand = val));
        firstPersonCards.add(offhandVisibility);

        categoryCards.put(ConfigCategory.FIRST_PERSON, firstPersonCards);

        // 3. HUD & VISUALS CATEGORY
        List<SettingsCard> hudCards = new ArrayList<>();
        
        // The Armor HUD section is a collapsible entry whose own toggle is bound to
        // armorHudEnabled; the durability-bar toggle is attached to it as a child entry.
        SettingsCard armorHudCard = new SettingsCard(null, null)
                .addEntry(new CollapsibleSectionEntry("Armor HUD", 
                        () -> config.armorHudEnabled, val -> config.armorHudEnabled = val)
                .addChild(new ToggleConfigEntry("Show Armor Durability Bars", "Display durability bars on armor icons in addition to numbers.", 
                        () -> config.armorHudShowBars, val -> config.armorHudShowBars = val)));
        hudCards.add(armorHudCard);

        SettingsCard visualTweaks = new SettingsCard("Visual Tweaks", "Camera and overlay adjustments.")
                .addEntry(new ToggleConfigEntry("No Fire Overlay", "Hides the fire overlay when on fire.", 
                        () -> config.noFireOverlay, val -> config.noFireOverlay = val))
                .addEntry(new ToggleConfigEntry("No Damage Tilt", "Cancels camera shake and tilt when taking damage.", 
                        () -> config.noDamageTilt, val -> config.noDamageTilt = val))
                .addEntry(new ToggleConfigEntry("No Pumpkin Blur", "Disables the carved pumpkin overlay blocking vision.", 
                        () -> config.noPumpkinBlur, val -> config.noPumpkinBlur = val))
                .addEntry(new ToggleConfigEntry("Fullbright", "Maximizes gamma brightness across dark caves and night.", 
                        () -> config.fullbright, val -> config.fullbright = val));
        hudCards.add(visualTweaks);
        
        categoryCards.put(ConfigCategory.HUD_VISUALS, hudCards);

        // 4. WORLD & FOG CATEGORY
        List<SettingsCard> worldCards = new ArrayList<>();
        
        // The global fog switch sits in its own card, apart from the per-condition fog toggles in
        // the next card.
        SettingsCard globalFog = new SettingsCard("Global Fog", null)
                .addEntry(new ToggleConfigEntry("Disable All Fog (Global)", "Completely disables all rendering fog throughout the world.", 
                        () -> config.noGlobalFog, val -> config.noGlobalFog = val));
        worldCards.add(globalFog);

        SettingsCard envFog = new SettingsCard("Environmental Fog", "Clear fog in specific conditions.")
                .addEntry(new ToggleConfigEntry("Clear Water", "Removes water fog and improves underwater visibility.", 
                        () -> config.noWaterFog, val -> config.noWaterFog = val))
                .addEntry(new ToggleConfigEntry("No Lava Fog", "Clears thick blinding fog when submerged in lava.", 
                        () -> config.noLavaFog, val -> config.noLavaFog = val))
                .addEntry(new ToggleConfigEntry("No Powder Snow Fog", "Removes dense freezing fog when inside powdered snow.", 
                        () -> config.noPowderSnowFog, val -> config.noPowderSnowFog = val))
                .addEntry(new ToggleConfigEntry("No Blindness Fog", "Disables dense fog caused by the Blindness status effect.", 
                        () -> config.noBlindnessFog, val -> config.noBlindnessFog = val))
                .addEntry(new ToggleConfigEntry("No Darkness Fog", "Removes dark pulsating fog caused by the Warden (Darkness).", 
                        () -> config.noDarknessFog, val -> config.noDarknessFog = val))
                .addEntry(new ToggleConfigEntry("No Atmospheric Fog", "Removes distant horizon terrain fog.", 
                        () -> config.noAtmosphericFog, val -> config.noAtmosphericFog = val));
        worldCards.add(envFog);

        // The freecam setters round to one decimal, so a slider value of 1.2345 becomes
        // Math.round(12.345) / 10 = 1.2. Labels format with Locale.US, so the separator is always
        // a period. Flight speed spans 0.1 to 5.0, and the sprint multiplier spans 1.2 to 5.0.
        SettingsCard freecamCard = new SettingsCard("Freecam", "Detached client-side spectator camera controls.")
                .addEntry(new ToggleConfigEntry("Auto-Exit on Damage", "Safely snaps back to player when taking damage.", 
                        () -> config.freecamAutoExitOnDamage, val -> config.freecamAutoExitOnDamage = val))
                .addEntry(new SliderConfigEntry("Flight Speed", "Base movement speed of the camera.", 
                        0.1f, 5.0f, 0.1f, () -> config.freecamFlightSpeed, val -> config.freecamFlightSpeed = Math.round(val * 10.0f) / 10.0f, val -> String.format(Locale.US, "%.1fx", val)))
                .addEntry(new SliderConfigEntry("Sprint Multiplier", "Speed boost multiplier when holding sprint (Ctrl).", 
                        1.2f, 5.0f, 0.1f, () -> config.freecamSprintMultiplier, val -> config.freecamSprintMultiplier = Math.round(val * 10.0f) / 10.0f, val -> String.format(Locale.US, "%.1fx", val)));
        worldCards.add(freecamCard);
        
        categoryCards.put(ConfigCategory.WORLD, worldCards);

        // 5. MISC CATEGORY
        List<SettingsCard> miscCards = new ArrayList<>();
        
        SettingsCard miscUtils = new SettingsCard("General Utilities", "Convenience and quality-of-life options.")
                .addEntry(new ToggleConfigEntry("Shulker Box Preview", "Displays a visual 27-slot container preview inside tooltips.", 
                        () -> config.shulkerPreviewEnabled, val -> config.shulkerPreviewEnabled = val))
                .addEntry(new ToggleConfigEntry("View Bobbing", "Toggle vanilla view bobbing camera motion when walking.", 
                        () -> Minecraft.getInstance().options.bobView().get(), val -> {
                            Minecraft.getInstance().options.bobView().set(val);
                            Minecraft.getInstance().options.save();
                        }));
        miscCards.add(miscUtils);

        SettingsCard helpCard = new SettingsCard(null, null)
                .addEntry(new ConfigEntry(null, null) {
                    @Override
                    public int getHeight() { return 26; }

                    @Override
                    public void render(GuiGraphicsExtractor extractor, Font font, int x, int y, int width, int mouseX, int mouseY, float delta) {
                        // Info icon at 16 pixels; both text rows start at x + 24, just right of
                        // it.
                        GuiTheme.drawIcon(extractor, INFO_ICON, x + 4, y + 5, 16);
                        extractor.text(font, "Need help?", x + 24, y + 3, GuiTheme.COLOR_PRIMARY, false);
                        // The key name is read from the keybind every time the entry draws, so a
                        // rebound key shows its current name.
                        String keyName = ModKeybinds.OPEN_CONFIG_KEY.getTranslatedKeyMessage().getString();
                        extractor.text(font, "Press " + keyName + " or use /wind to open this menu.", 
                                x + 24, y + 15, GuiTheme.COLOR_TEXT_SECONDARY, false);
                    }
                });
        miscCards.add(helpCard);
        
        categoryCards.put(ConfigCategory.MISC, miscCards);
    }

    @Override
    protected void init() {
        // init runs when the screen opens and when it is resized; bounds are computed here so the
        // mouse handlers have a valid window before the first frame.
        super.init();
        updateWindowBounds();
    }

    private void updateWindowBounds() {
        // The window is at most 415 by 255, keeps an 8-pixel margin on smaller screens and is
        // centred. For example, width 427 and height 240 give winWidth 411, winHeight 224, winX 8
        // and winY 8.
        winWidth = Math.min(415, this.width - 16);
        winHeight = Math.min(255, this.height - 16);
        winX = (this.width - winWidth) / 2;
        winY = (this.height - winHeight) / 2;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float delta) {
        // Recomputed every frame so the layout follows the current width and height.
        updateWindowBounds();
        
        // Window background + outline
        GuiTheme.drawRoundedCard(extractor, winX, winY, winWidth, winHeight, 
                GuiTheme.COLOR_WINDOW_BG, GuiTheme.COLOR_OUTER_BORDER);

        // Drawing goes back to front: background, header, sidebar, content, then the modal, so the
        // modal covers everything.
        renderHeader(extractor, mouseX, mouseY);
        renderSidebar(extractor, mouseX, mouseY);
        renderContentPanel(extractor, mouseX, mouseY, delta);

        // Overlays modals
        if (activeModal != null) {
            // The modal gets the full screen size, not the window rectangle, so it can lay itself
            // out over the whole screen.
            activeModal.render(extractor, this.font, this.width, this.height, mouseX, mouseY, delta);
        }
    }

    private void renderHeader(GuiGraphicsExtractor extractor, int mouseX, int mouseY) {
        // Separator Line
        extractor.fill(winX + 1, winY + HEADER_HEIGHT - 1, winX + winWidth - 1, winY + HEADER_HEIGHT, GuiTheme.COLOR_SEPARATOR);

        // Logo and Title
        int logoSize = 18;
        int logoX = winX + 8;
        // Centres the 18-pixel logo in the header: winY + (32 - 18) / 2 = winY + 7.
        int logoY = winY + (HEADER_HEIGHT - logoSize) / 2;
        GuiTheme.drawIcon(extractor, LOGO_ICON, logoX, logoY, logoSize);

        // Title and tagline sit 6 pixels right of the logo, at winY + 6 and winY + 17.
        extractor.text(font, "Wind's Utilities", logoX + logoSize + 6, winY + 6, GuiTheme.COLOR_TEXT_PRIMARY, false);
        extractor.text(font, "Better tools. Smoother gameplay.", logoX + logoSize + 6, winY + 17, GuiTheme.COLOR_TEXT_SECONDARY, false);

        // Version
        String ver = "v" + modVersion;
        int verWidth = font.width(ver);
        // The version is right-aligned to end 28 pixels before the window's right edge, leaving
        // room for the close glyph at winWidth - 16.
        extractor.text(font, ver, winX + winWidth - verWidth - 28, winY + 12, GuiTheme.COLOR_TEXT_MUTED, false);

        // Close Button [X]
        int closeBtnX = winX + winWidth - 16;
        int closeBtnY = winY + 11;
        // The hover region spans the full header height across the rightmost 26 pixels of the
        // window.
        boolean closeHovered = mouseX >= winX + winWidth - 26 && mouseX <= winX + winWidth &&
                mouseY >= winY && mouseY <= winY + HEADER_HEIGHT;
        
        int closeColor = closeHovered ? 0xFFFFFFFF : GuiTheme.COLOR_TEXT_MUTED;
        extractor.text(font, "×", closeBtnX, closeBtnY, closeColor, false);
    }

    private void renderSidebar(GuiGraphicsExtractor extractor, int mouseX, int mouseY) {
        int sidebarX = winX;
        int sidebarY = winY + HEADER_HEIGHT;
        int sidebarHeight = winHeight - HEADER_HEIGHT;

        // Sidebar background
        extractor.fill(sidebarX + 1, sidebarY, sidebarX + SIDEBAR_WIDTH, sidebarY + sidebarHeight - 1, GuiTheme.COLOR_SIDEBAR_BG);
        // Separator vertical line
        extractor.fill(sidebarX + SIDEBAR_WIDTH - 1, sidebarY, sidebarX + SIDEBAR_WIDTH, sidebarY + sidebarHeight - 1, 
                GuiTheme.COLOR_SEPARATOR);

        // Nav items start 5 pixels below the header and are inset 5 pixels on each side;
        // mouseClicked repeats these numbers for its hit tests.
        int currentItemY = sidebarY + 5;
        int itemWidth = SIDEBAR_WIDTH - 10;
        int itemX = sidebarX + 5;

        for (ConfigCategory cat : ConfigCategory.values()) {
            boolean isActive = cat == activeCategory;
            boolean isHovered = mouseX >= itemX && mouseX <= itemX + itemWidth && 
                    mouseY >= currentItemY && mouseY <= currentItemY + NAV_ITEM_HEIGHT;

            // The active highlight takes precedence, so hovering the active item does not change
            // its pill.
            if (isActive) {
                GuiTheme.drawPill(extractor, itemX, currentItemY, itemWidth, NAV_ITEM_HEIGHT, GuiTheme.COLOR_PRIMARY);
            } else if (isHovered) {
                GuiTheme.drawPill(extractor, itemX, currentItemY, itemWidth, NAV_ITEM_HEIGHT, GuiTheme.COLOR_CARD_BG);
            }

            // Render Icon
            int iconSize = 12;
            int iconX = itemX + 6;
            // Centres the 12-pixel icon in the 22-pixel pill: (22 - 12) / 2 = 5.
            int iconY = currentItemY + (NAV_ITEM_HEIGHT - iconSize) / 2;
            GuiTheme.drawIcon(extractor, cat.getIcon(), iconX, iconY, iconSize);

            // Render Label
            int textX = itemX + 22;
            int textY = currentItemY + 6;
            // The active label is drawn fully opaque white on the accent pill.
            int textColor = isActive ? 0xFFFFFFFF : (isHovered ? GuiTheme.COLOR_TEXT_PRIMARY : GuiTheme.COLOR_TEXT_SECONDARY);
            extractor.text(font, cat.getNavLabel(), textX, textY, textColor, false);

            // Advances by 25 pixels: the pill height plus a 3-pixel gap.
            currentItemY += NAV_ITEM_HEIGHT + 3;
        }

        // Draw "Reset Defaults" button at the bottom of sidebar
        int resetY = sidebarY + sidebarHeight - 20;
        int resetWidth = SIDEBAR_WIDTH - 10;
        int resetX = sidebarX + 5;
        
        boolean resetHovered = mouseX >= resetX && mouseX <= resetX + resetWidth && 
                mouseY >= resetY && mouseY <= resetY + 16;

        if (resetHovered) {
            GuiTheme.drawPill(extractor, resetX, resetY, resetWidth, 16, GuiTheme.COLOR_CARD_BG);
        }

        // Draw reset icon
        int resetIconSize = 10;
        int resetIconX = resetX + 6;
        int resetIconY = resetY + 3;
        GuiTheme.drawIcon(extractor, RESET_ICON, resetIconX, resetIconY, resetIconSize);

        int resetTextColor = resetHovered ? GuiTheme.COLOR_TEXT_PRIMARY : GuiTheme.COLOR_TEXT_MUTED;
        extractor.text(font, "Reset Defaults", resetX + 20, resetY + 4, resetTextColor, false);
    }

    private void renderContentPanel(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float delta) {
        // The content panel is whatever lies right of the sidebar and below the header.
        int contentX = winX + SIDEBAR_WIDTH;
        int contentY = winY + HEADER_HEIGHT;
        int contentWidth = winWidth - SIDEBAR_WIDTH;
        int contentHeight = winHeight - HEADER_HEIGHT;

        // Render page headline (fixed)
        extractor.text(font, activeCategory.getHeaderTitle(), contentX + 10, contentY + 6, GuiTheme.COLOR_TEXT_PRIMARY, false);
        extractor.text(font, activeCategory.getHeaderSubtitle(), contentX + 10, contentY + 16, GuiTheme.COLOR_TEXT_SECONDARY, false);

        // Content Area (cards list) with custom layout
        int scrollStartY = contentY + 28;
        int scrollAreaHeight = contentHeight - 32;
        
        // Cards are inset 8 pixels on the left and 10 on the right, which leaves room for the
        // scrollbar track at contentWidth - 6.
        int cardWidth = contentWidth - 18;
        int cardX = contentX + 8;

        // A category with no card list draws an empty area and never scrolls.
        List<SettingsCard> cards = categoryCards.getOrDefault(activeCategory, List.of());
        
        // Calculate total content size
        int totalContentHeight = calculateTotalContentHeight(cards);
        
        // Example: 400 pixels of content in a 160-pixel area give maxScroll 240. When the content
        // fits, maxScroll is 0 and the offset is pinned to 0.
        float maxScroll = Math.max(0, totalContentHeight - scrollAreaHeight);
        float currentScroll = scrollOffsets.getOrDefault(activeCategory, 0.0f);
        currentScroll = Math.clamp(currentScroll, 0.0f, maxScroll);
        // Clamping and writing back keeps the stored offset valid when the total height drops or
        // the area grows, so the mouse handlers start from a value in range.
        scrollOffsets.put(activeCategory, currentScroll);

        // The scissor cuts off cards that are partly scrolled out of the area; the disableScissor
        // call after the loop must stay paired with it, or later drawing would also be clipped.
        extractor.enableScissor(contentX, scrollStartY, contentX + contentWidth, scrollStartY + scrollAreaHeight);
        
        // Cards stack top-down with 6-pixel gaps, the same spacing that
        // calculateTotalContentHeight counts.
        int currentCardY = scrollStartY - (int) currentScroll;
        for (SettingsCard card : cards) {
            card.render(extractor, font, cardX, currentCardY, cardWidth, mouseX, mouseY, delta);
            currentCardY += card.getHeight() + 6;
        }

        extractor.disableScissor();

        // Draw scroll indicator bar if scroll is required
        if (maxScroll > 0) {
            int scrollTrackX = contentX + contentWidth - 6;
            int scrollTrackY = scrollStartY;
            int scrollTrackHeight = scrollAreaHeight;

            extractor.fill(scrollTrackX, scrollTrackY, scrollTrackX + 3, scrollTrackY + scrollTrackHeight, GuiTheme.COLOR_CARD_INNER);

            // The thumb length is the visible fraction of the track, with a minimum of 14: 160 /
            // 400 * 160 = 64. thumbY then moves it across the remaining 96 pixels, so offset 120
            // of 240 places it 48 pixels below the track top.
            int thumbHeight = Math.max(14, (int) ((float) scrollAreaHeight / totalContentHeight * scrollAreaHeight));
            int thumbY = scrollTrackY + (int) ((currentScroll / maxScroll) * (scrollTrackHeight - thumbHeight));

            int thumbColor = isDraggingScrollBar ? GuiTheme.COLOR_PRIMARY : 0xFF2A3D52;
            GuiTheme.drawPill(extractor, scrollTrackX, thumbY, 3, thumbHeight, thumbColor);
        }
    }

    /**
     * Sums the card heights, adds 6 between neighbouring cards and adds a 6-pixel bottom margin.
     * Heights 50, 80 and 30 give 50 + 6 + 80 + 6 + 30 + 6 = 178, and an empty list gives 6.
     */
    private int calculateTotalContentHeight(List<SettingsCard> cards) {
        int total = 0;
        for (int i = 0; i < cards.size(); i++) {
            total += cards.get(i).getHeight();
            if (i < cards.size() - 1) {
                total += 6; // gap
            }
        }
        return total + 6; // margin
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean isDoubleClick) {
        // While the modal is open it gets every click, and its result is returned unchanged.
        if (activeModal != null) {
            return activeModal.mouseClicked(event, this.width, this.height);
        }

        // Only left clicks are handled here; other buttons go straight to super. Targets are tried
        // in order (close, nav, reset, scrollbar, cards), and the first match consumes the click.
        if (GuiTheme.isLeftClick(event)) {
            double mx = event.x();
            double my = event.y();

            // 1. Close Button
            int closeBtnLeft = winX + winWidth - 28;
            if (mx >= closeBtnLeft && mx <= winX + winWidth && my >= winY && my <= winY + HEADER_HEIGHT) {
                GuiTheme.playClickSound();
                onClose();
                return true;
            }

            // 2. Sidebar navigation
            int sidebarX = winX;
            int sidebarY = winY + HEADER_HEIGHT;
            int currentItemY = sidebarY + 5;
            int itemWidth = SIDEBAR_WIDTH - 10;
            int itemX = sidebarX + 5;

            for (ConfigCategory cat : ConfigCategory.values()) {
                if (mx >= itemX && mx <= itemX + itemWidth && my >= currentItemY && my <= currentItemY + NAV_ITEM_HEIGHT) {
                    // Clicking the category that is already active is still consumed but plays no
                    // sound.
                    if (activeCategory != cat) {
                        activeCategory = cat;
                        GuiTheme.playClickSound();
                    }
                    return true;
                }
                currentItemY += NAV_ITEM_HEIGHT + 3;
            }

            // 3. Reset Defaults button in sidebar
            int resetY = sidebarY + (winHeight - HEADER_HEIGHT) - 20;
            int resetWidth = SIDEBAR_WIDTH - 10;
            int resetX = sidebarX + 5;

            if (mx >= resetX && mx <= resetX + resetWidth && my >= resetY && my <= resetY + 16) {
                GuiTheme.playClickSound();
                // Opening the modal hands it performReset and a callback that only clears
                // activeModal; nothing is reset until the modal invokes one of them.
                activeModal = new ResetConfirmModal(this::performReset, () -> activeModal = null);
                return true;
            }

            // 4. Content Panel Clicks
            int contentX = winX + SIDEBAR_WIDTH;
            int contentY = winY + HEADER_HEIGHT;
            int contentWidth = winWidth - SIDEBAR_WIDTH;
            int contentHeight = winHeight - HEADER_HEIGHT;

            int scrollStartY = contentY + 28;
            int scrollAreaHeight = contentHeight - 32;

            List<SettingsCard> cards = categoryCards.getOrDefault(activeCategory, List.of());
            int totalContentHeight = calculateTotalContentHeight(cards);
            float maxScroll = Math.max(0, totalContentHeight - scrollAreaHeight);

            // The scrollbar hit strip runs from scrollTrackX - 2 to scrollTrackX + 8 and is
            // checked only when the content overflows.
            int scrollTrackX = contentX + contentWidth - 8;
            if (maxScroll > 0 && mx >= scrollTrackX - 2 && mx <= scrollTrackX + 8 && my >= scrollStartY && my <= scrollStartY + scrollAreaHeight) {
                isDraggingScrollBar = true;
                // A click jumps the offset to the clicked position: 40 pixels into a 160-pixel
                // track with maxScroll 240 gives progress 0.25 and offset 60.
                float progress = (float) (my - scrollStartY) / scrollAreaHeight;
                scrollOffsets.put(activeCategory, Math.clamp(progress * maxScroll, 0.0f, maxScroll));
                return true;
            }

            // Cards are hit-tested with the same stacking as renderContentPanel. Only a card whose
            // vertical span holds the click is asked, and if it declines, the loop moves on to
            // later cards.
            if (mx >= contentX && mx <= contentX + contentWidth && my >= scrollStartY && my <= scrollStartY + scrollAreaHeight) {
                float currentScroll = scrollOffsets.getOrDefault(activeCategory, 0.0f);
                int cardWidth = contentWidth - 18;
                int cardX = contentX + 8;
                int currentCardY = scrollStartY - (int) currentScroll;

                for (SettingsCard card : cards) {
                    int cardHeight = card.getHeight();
                    if (my >= currentCardY && my <= currentCardY + cardHeight) {
                        if (card.mouseClicked(event, cardX, currentCardY, cardWidth)) {
                            return true;
                        }
                    }
                    currentCardY += cardHeight + 6;
                }
            }
        }

        // Left clicks that miss every target, and every other button, fall through to the base
        // Screen.
        return super.mouseClicked(event, isDoubleClick);
    }

    private void performReset() {
        // Installs a fresh ModConfig as the current config, which drops every earlier value.
        ConfigManager.setConfig(new ModConfig());
        
        // Reset vanilla view bobbing as well
        Minecraft.getInstance().options.bobView().set(true);
        Minecraft.getInstance().options.save();

        ConfigManager.save();
        // Needed because the existing cards' lambdas still point at the previous config object;
        // without the rebuild, the UI would keep editing an instance ConfigManager no longer
        // holds.
        buildCategories(); // Resets sliders/toggles UI
        // Closes the modal once the reset is done.
        activeModal = null;
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // While the modal is open, releases are swallowed, and isDraggingScrollBar keeps its
        // value.
        if (activeModal != null) return true;
        // Any release ends a scrollbar drag, wherever the cursor is.
        isDraggingScrollBar = false;

        // Trigger slider mouse released to reset dragging state
        List<SettingsCard> cards = categoryCards.getOrDefault(activeCategory, List.of());
        // Every card in the active category is told about the release, not just the one under the
        // cursor, so a drag that wandered off its card still ends.
        for (SettingsCard card : cards) {
            card.mouseReleased(event);
        }
        return super.mouseReleased(event);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        if (activeModal != null) return true;

        // A scrollbar drag maps the absolute cursor Y the same way a click does, so the offset
        // follows the cursor rather than accumulating dragY.
        if (isDraggingScrollBar) {
            int contentY = winY + HEADER_HEIGHT;
            int contentHeight = winHeight - HEADER_HEIGHT;
            int scrollStartY = contentY + 28;
            int scrollAreaHeight = contentHeight - 32;

            List<SettingsCard> cards = categoryCards.getOrDefault(activeCategory, List.of());
            int totalContentHeight = calculateTotalContentHeight(cards);
            float maxScroll = Math.max(0, totalContentHeight - scrollAreaHeight);

            // The scrollAreaHeight check keeps the progress division off zero on very small
            // windows.
            if (maxScroll > 0 && scrollAreaHeight > 0) {
                // Map the Y coordinate to scroll progress
                float progress = (float) (event.y() - scrollStartY) / scrollAreaHeight;
                scrollOffsets.put(activeCategory, Math.clamp(progress * maxScroll, 0.0f, maxScroll));
                return true;
            }
        }

        // Delegate slider dragging
        List<SettingsCard> cards = categoryCards.getOrDefault(activeCategory, List.of());
        for (SettingsCard card : cards) {
            if (card.mouseDragged(event, dragX, dragY)) {
                return true;
            }
        }

        return super.mouseDragged(event, dragX, dragY);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // The modal swallows wheel input, so the content cannot scroll behind it.
        if (activeModal != null) return true;

        int contentX = winX + SIDEBAR_WIDTH;
        int contentY = winY + HEADER_HEIGHT;
        int contentWidth = winWidth - SIDEBAR_WIDTH;
        int contentHeight = winHeight - HEADER_HEIGHT;

        // The wheel scrolls only while the cursor is over the content panel, headline rows
        // included.
        if (mouseX >= contentX && mouseX <= contentX + contentWidth && mouseY >= contentY && mouseY <= contentY + contentHeight) {
            float currentScroll = scrollOffsets.getOrDefault(activeCategory, 0.0f);
            
            List<SettingsCard> cards = categoryCards.getOrDefault(activeCategory, List.of());
            int totalHeight = calculateTotalContentHeight(cards);
            int scrollAreaHeight = contentHeight - 32;
            float maxScroll = Math.max(0, totalHeight - scrollAreaHeight);

            // 16 pixels per scroll notch
            currentScroll -= (float) (scrollY * 16.0);
            // A positive scrollY of 1 lowers the offset by 16, toward the top; clamping stops it
            // at 0 and at maxScroll.
            currentScroll = Math.clamp(currentScroll, 0.0f, maxScroll);
            scrollOffsets.put(activeCategory, currentScroll);
            return true;
        }

        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (activeModal != null) {
            // The modal gets every key, Esc included, so Esc does not close the whole screen while
            // the confirmation is up.
            return activeModal.keyPressed(event);
        }

        // ESC or keybind toggles
        if (event.key() == GLFW.GLFW_KEY_ESCAPE || ModKeybinds.OPEN_CONFIG_KEY.matches(event)) {
            // Esc and the open-config key both close through onClose, so settings are saved.
            onClose();
            return true;
        }
        // Other keys go to the base Screen.
        return super.keyPressed(event);
    }

    @Override
    public void onClose() {
        // Saving before switching screens means that Esc, the open-config key and the close button
        // all persist the current edits.
        ConfigManager.save();
        minecraft.gui.setScreen(parent);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }
}
