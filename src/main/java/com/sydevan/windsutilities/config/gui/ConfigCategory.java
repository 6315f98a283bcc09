/*
 * Lists the five config pages in navigation order. Each pairs a sidebar label, a page header title
 * and subtitle, and an icon texture under the winds_utilities namespace, all fixed at construction
 * and read only through getters.
 */
package com.sydevan.windsutilities.config.gui;

import net.minecraft.resources.Identifier;

/**
 * Navigation categories for the config pages.
 */
public enum ConfigCategory {
    /**
     * Declaration order is the ordinal order that values() returns.
     */
    OVERVIEW("Overview", "Quick Settings", "Toggle the most useful features here.",
            Identifier.fromNamespaceAndPath("winds_utilities", "textures/gui/overview.png")),
    FIRST_PERSON("First-Person", "First-Person Settings", "Customize how items look and feel in first-person.",
            Identifier.fromNamespaceAndPath("winds_utilities", "textures/gui/first_person.png")),
    HUD_VISUALS("HUD & Visuals", "HUD & Visuals", "Improve visibility and customize your game's visuals.",
            Identifier.fromNamespaceAndPath("winds_utilities", "textures/gui/hud.png")),
    WORLD("World", "World Settings", "Adjust world-related visual and fog tweaks.",
            Identifier.fromNamespaceAndPath("winds_utilities", "textures/gui/world.png")),
    MISC("Misc", "Misc Settings", "Small features that make a big difference.",
            Identifier.fromNamespaceAndPath("winds_utilities", "textures/gui/misc.png"));

    /**
     * The sidebar label can differ from the header title, as with Overview and Quick Settings.
     */
    private final String navLabel;
    private final String headerTitle;
    private final String headerSubtitle;
    /**
     * Identifier of the icon texture, in the form GuiTheme.drawIcon takes.
     */
    private final Identifier icon;

    ConfigCategory(String navLabel, String headerTitle, String headerSubtitle, Identifier icon) {
        this.navLabel = navLabel;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.icon = icon;
    }

    public String getNavLabel() { return navLabel; }
    public String getHeaderTitle() { return headerTitle; }
    public String getHeaderSubtitle() { return headerSubtitle; }
    public Identifier getIcon() { return icon; }
}
