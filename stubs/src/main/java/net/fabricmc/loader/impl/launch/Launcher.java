// Stand-in for Fabric Loader's launcher (written for this project): boots sponge-mixin, starts the mod and the client.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    private static TransformingClassLoader classLoader;

    private Launcher() {
    }

    static TransformingClassLoader classLoader() {
        return classLoader;
    }

    public static void main(String[] args) {
        try {
            start();
            Method clientMain = Class.forName("net.minecraft.client.main.Main", true, classLoader)
                    .getMethod("main", String[].class);
            clientMain.invoke(null, (Object) args);
        } catch (Throwable t) {
            Throwable cause = t instanceof InvocationTargetException ite ? ite.getCause() : t;
            cause.printStackTrace();
            System.exit(1);
        }
    }

    private static void start() throws Exception {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                urls.add(Path.of(entry).toUri().toURL());
            }
        }
        classLoader = new TransformingClassLoader(urls.toArray(URL[]::new), Launcher.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(classLoader);

        // Named here, the service is found whatever the class path order: the sponge-mixin jar also lists
        // services of other launchers, and one of them fails to load when met first.
        System.setProperty("mixin.service", LauncherMixinService.class.getName());
        MixinBootstrap.init();
        MixinEnvironment environment = MixinEnvironment.getDefaultEnvironment();
        environment.setSide(MixinEnvironment.Side.CLIENT);
        // Without this option a mixin whose target class is missing is only logged and skipped.
        environment.setOption(MixinEnvironment.Option.DEBUG_TARGETS, true);
        JsonObject mod = readModJson();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        // The library forgets its pending configs once it has read them: keep them for the check below.
        List<Config> configs = new ArrayList<>(Mixins.getConfigs());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        LauncherMixinService service = (LauncherMixinService) MixinService.getService();
        classLoader.setTransformer(service.transformerFactory().createTransformer());

        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Object initializer = Class.forName(entrypoint.getAsString(), true, classLoader)
                    .getDeclaredConstructor().newInstance();
            initializer.getClass().getMethod("onInitializeClient").invoke(initializer);
        }

        // Mixins apply when their target loads: load every target now so that a broken one stops the start.
        for (Config config : configs) {
            for (String target : config.getConfig().getTargets()) {
                Class.forName(target.replace('/', '.'), false, classLoader);
            }
        }
    }

    private static JsonObject readModJson() throws Exception {
        try (InputStream in = classLoader.getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
