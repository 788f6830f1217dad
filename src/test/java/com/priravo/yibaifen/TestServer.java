package com.priravo.yibaifen;

import android.os.Looper;

import com.priravo.yibaifen.server.StubServer;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One server stand-in for the whole test JVM, on the port of the yibaifen.server setting (the pom
 * reserves a free one), plus a wait that runs the main looper while the network answers.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    /** The shared server, its store reset to the seed data. */
    public static synchronized StubServer fresh() {
        try {
            if (server == null) {
                server = StubServer.start(URI.create(System.getProperty("yibaifen.server")).getPort());
            }
            server.reset();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
