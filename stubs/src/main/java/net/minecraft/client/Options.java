// Stand-in for Minecraft's Options (written for this project): the options the program reads, kept
// in options.txt, and the key mappings.
package net.minecraft.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.resources.Identifier;

public class Options {
    private static final KeyMapping.Category MOVEMENT = KeyMapping.Category.register(Identifier.withDefaultNamespace("movement"));

    private final Path file;
    private final OptionInstance<Boolean> bobView = new OptionInstance<>("bobView", true, Boolean::parseBoolean);
    private final OptionInstance<Double> sensitivity = new OptionInstance<>("mouseSensitivity", 0.5, Double::parseDouble);
    private final OptionInstance<Boolean> invertMouseX = new OptionInstance<>("invertXMouse", false, Boolean::parseBoolean);
    private final OptionInstance<Boolean> invertMouseY = new OptionInstance<>("invertYMouse", false, Boolean::parseBoolean);
    private final OptionInstance<AttackIndicatorStatus> attackIndicator = new OptionInstance<>("attackIndicator",
            AttackIndicatorStatus.CROSSHAIR, s -> AttackIndicatorStatus.valueOf(s.toUpperCase(Locale.ROOT)));
    private final List<OptionInstance<?>> all = List.of(bobView, sensitivity, invertMouseX, invertMouseY, attackIndicator);

    public final KeyMapping keyUp = new KeyMapping("key.forward", 87, MOVEMENT);
    public final KeyMapping keyLeft = new KeyMapping("key.left", 65, MOVEMENT);
    public final KeyMapping keyDown = new KeyMapping("key.back", 83, MOVEMENT);
    public final KeyMapping keyRight = new KeyMapping("key.right", 68, MOVEMENT);
    public final KeyMapping keyJump = new KeyMapping("key.jump", 32, MOVEMENT);
    public final KeyMapping keyShift = new KeyMapping("key.sneak", 340, MOVEMENT);
    public final KeyMapping keySprint = new KeyMapping("key.sprint", 341, MOVEMENT);
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyUp, keyLeft, keyDown, keyRight, keyJump, keyShift, keySprint));

    public Options(Path gameDirectory) {
        this.file = gameDirectory.resolve("options.txt");
        keyMappings.addAll(KeyMappingHelper.REGISTERED);
        load();
    }

    /**
     * A malformed mouseSensitivity or attackIndicator value, or a read failure, throws out of the
     * constructor here, unlike Minecraft, which catches and logs a failed options load.
     */
    private void load() {
        if (!Files.exists(file)) return;
        try {
            for (String line : Files.readAllLines(file)) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                for (OptionInstance<?> option : all) {
                    if (option.key.equals(line.substring(0, colon))) setParsed(option, line.substring(colon + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static <T> void setParsed(OptionInstance<T> option, String text) {
        option.set(option.parser.apply(text));
    }

    /**
     * Writes only these five options and no key bindings, and throws on a write failure, unlike
     * Minecraft, which saves every option and key mapping and logs a failed save.
     */
    public void save() {
        StringBuilder text = new StringBuilder();
        for (OptionInstance<?> option : all) {
            text.append(option.key).append(':').append(String.valueOf(option.get()).toLowerCase(Locale.ROOT)).append('\n');
        }
        try {
            Files.writeString(file, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public OptionInstance<Boolean> bobView() {
        return bobView;
    }

    public OptionInstance<Double> sensitivity() {
        return sensitivity;
    }

    public OptionInstance<Boolean> invertMouseX() {
        return invertMouseX;
    }

    public OptionInstance<Boolean> invertMouseY() {
        return invertMouseY;
    }

    public OptionInstance<AttackIndicatorStatus> attackIndicator() {
        return attackIndicator;
    }
}
