package com.belretro.lmf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.LeagueStandIn;

/**
 * Starts the stand-in from stubs/ once, on a free port with its data file, and points the JVM's
 * HTTP proxy at it, so the app's own URLs reach it.
 */
public final class StandIn {

    private static LeagueStandIn server;

    private StandIn() {
    }

    public static synchronized int start() {
        if (server == null) {
            server = LeagueStandIn.start(0, Paths.get("stubs/league.json"));
        }
        useProxyPort(server.port());
        return server.port();
    }

    public static void useProxyPort(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Runs the main looper, where the app's answers arrive, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
