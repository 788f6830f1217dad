package com.priravo.yibaifen;

import android.os.Looper;
import android.view.View;

import com.priravo.yibaifen.server.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One server stand-in at a time in the test JVM, on the port of the yibaifen.server setting (the pom
 * reserves a free one), plus a wait that runs the main looper while the network answers.
 */
public final class TestServer {
    /** The system property (shared by Robolectric's sandboxes, one a graphics mode) holding the running server. */
    private static final String RUNNING = "yibaifen.stub.running";
    private static StubServer server;

    private TestServer() {
    }

    /**
     * The shared server, its store reset to the seed data. Also re-enables ButterKnife's static click
     * debounce, which the previous test may have left off (its re-enabling post dies with the looper).
     */
    public static synchronized StubServer fresh() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // A test in another sandbox has its own copy of this class: the server it started is stopped first.
            Object running = System.getProperties().get(RUNNING);
            if (server == null || running != server) {
                if (running != null) {
                    running.getClass().getMethod("stop").invoke(running);
                }
                server = StubServer.start(URI.create(System.getProperty("yibaifen.server")).getPort());
                System.getProperties().put(RUNNING, server);
            }
            server.reset();
            return server;
        } catch (IOException | ReflectiveOperationException e) {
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

    /** A tap, a second after the last one (the screens ignore double taps), then the main looper run. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
