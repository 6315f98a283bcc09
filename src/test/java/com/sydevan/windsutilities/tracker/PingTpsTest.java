/*
 * Drives a launched client through scripted waits, commands and simulated connections, then pulls
 * the numbers out of the chat lines it logged. The ping test expects /ping and /wind ping to
 * report the current server's latency within a 100 ms window, and 0ms in singleplayer. The TPS
 * test expects /tps and /wind tps to report each server's tick rate and to begin afresh on
 * connecting and disconnecting.
 */
package com.sydevan.windsutilities.tracker;

import static com.sydevan.windsutilities.LaunchedClient.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydevan.windsutilities.LaunchedClient;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PingTpsTest {
    @TempDir
    Path folder;

    /**
     * Returns capture group 1 of every match in output order, parsed as a double.
     */
    private static List<Double> numbers(String output, String regex) {
        return Pattern.compile(regex).matcher(output).results().map(m -> Double.parseDouble(m.group(1))).toList();
    }

    private static void assertMeasured(int latency, double ping, String output) {
        // Accepts from the latency up to but not including latency + 100, so a latency of 200
        // allows 200 through 299.
        assertTrue(ping >= latency && ping < latency + 100, ping + " for a latency of " + latency + "\n" + output);
    }

    @Test
    void pingMeasuresEachServerIsPolledEverySecondAndIsZeroInSingleplayer() throws Exception {
        String output = LaunchedClient.run(folder, "wait 1000", "/ping", "connect 200 20", "/wind ping", "wait 4000", "/ping",
                "singleplayer", "/ping");

        // The polled ping answers the last /ping at once, before the next line; an older one would wait for a pong.
        assertInOrder(output, "> /ping", "[chat] [WIND] Your ping is ", "> connect 200 20", "> /wind ping", "Your ping is ",
                "> /ping", "Your ping is ", "> singleplayer", "> /ping", "[chat] [WIND] Your ping is 0ms");
        List<Double> pings = numbers(output, "Your ping is (\\d+)ms");
        // The four answers are the first /ping, then /wind ping and /ping after connect 200 20,
        // then singleplayer's exact 0ms.
        assertEquals(4, pings.size(), output);
        assertMeasured(50, pings.get(0), output);
        assertMeasured(200, pings.get(1), output);
        assertMeasured(200, pings.get(2), output);
    }

    @Test
    void tpsMeasuresEachServerAndStartsAfreshOnConnectAndDisconnect() throws Exception {
        String output = LaunchedClient.run(folder, "wait 1500", "/tps", "connect 50 10", "wait 2500", "/wind tps",
                "connect 50 20", "/tps", "connect 50 10", "wait 2500", "disconnect", "/tps",
                "singleplayer", "/wind tps", "singleplayer 100", "wait 500", "/tps");

        List<Double> tps = numbers(output, "\\[chat\\] \\[WIND\\] Server TPS is ([\\d.]+)");
        // Answers in order: the first /tps, /wind tps after 2.5 s on connect 50 10, /tps right
        // after connect 50 20, /tps after disconnecting, /wind tps in singleplayer, and /tps after
        // singleplayer 100.
        double[] expected = {20.0, 10.0, 20.0, 20.0, 20.0, 10.0};
        assertEquals(expected.length, tps.size(), output);
        for (int i = 0; i < expected.length; i++) {
            // Each answer may miss its expected rate by up to 0.5.
            assertEquals(expected[i], tps.get(i), 0.5, "answer " + i + "\n" + output);
        }
    }
}
