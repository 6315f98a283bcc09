package com.sydevan.windsutilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Writer;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/** Starts the program through the launcher in a folder, as its users do, and types console lines. */
public final class LaunchedClient {
    private LaunchedClient() {}

    /** Runs the lines (the console closes after them, which quits) and returns all that was printed. */
    public static String run(Path folder, String... lines) throws Exception {
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, "net.fabricmc.loader.impl.launch.Launcher")
                .directory(folder.toFile()).redirectErrorStream(true).start();
        try (Writer console = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            console.write(String.join("\n", lines) + "\n");
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), output);
        assertEquals(0, process.exitValue(), output);
        return output;
    }

    /** Writes the program's config file in the folder, then runs the lines. */
    public static String runWithConfig(Path folder, String json, String... lines) throws Exception {
        Path config = folder.resolve("config/winds_utilities.json");
        Files.createDirectories(config.getParent());
        Files.writeString(config, json);
        return run(folder, lines);
    }

    /** Asserts that the output holds these texts in this order. */
    public static void assertInOrder(String output, String... expected) {
        int from = 0;
        for (String text : expected) {
            int at = output.indexOf(text, from);
            assertTrue(at >= 0, "missing, in order: " + text + "\n" + output);
            from = at + text.length();
        }
    }
}
