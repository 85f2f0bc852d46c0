/*
 * Gives each test a fresh copy of the stub data before it runs and starts one StandInServer per
 * JVM to serve it. Tests change the served data with editData and wait for asynchronous results
 * with idleUntil or idleFor, which advance Robolectric's paused main looper in step with real
 * time.
 */
package com.belnebex.guru;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Every test class runs in one Robolectric sandbox (native-lib loads once a JVM) against the
 * stand-in server at the build setting server.url, serving a fresh copy of stubs/matches.json.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Kept under target so the checked-in stubs file is never edited.
     */
    static final Path DATA = Paths.get("target/tmp/matches.json");
    private static StandInServer server;

    @Before
    public void startServer() throws IOException {
        Files.copy(Paths.get("stubs/matches.json"), DATA, StandardCopyOption.REPLACE_EXISTING);
        // Static, so the server is created once and serves DATA for every later test class in the
        // same JVM.
        if (server == null) {
            server = new StandInServer(System.getProperty("server.url"), DATA);
        }
    }

    /** Edits the served data file as a person would; the server reads it on the next request. */
    static void editData(String from, String to) throws IOException {
        String text = new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8);
        // An edit that no longer matches the data fails the test here at once instead of timing
        // out later.
        if (!text.contains(from)) {
            throw new AssertionError("not in the data file: " + from);
        }
        // String.replace changes every occurrence, not just the first.
        Files.write(DATA, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper, its clock following real time, until cond holds. */
    static void idleUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            // Real sleep gives network threads time to answer; idling the looper for the same 10
            // ms then runs the callbacks and timers posted for that span.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static void idleFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // The extra 1000 ms of timeout means the wait ends by the clock and never by the timeout.
        idleUntil(() -> System.currentTimeMillis() > end, ms + 1000);
    }
}
