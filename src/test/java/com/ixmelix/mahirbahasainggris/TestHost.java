package com.ixmelix.mahirbahasainggris;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * The host's part that tests share: sounds the host can play, and waiting for work that Room and
 * Glide do on their own threads and then post to the main looper.
 */
public final class TestHost {

    private TestHost() {
    }

    /** A device decodes the app's sounds itself; the host has to be told their length. */
    public static void knowMedia() {
        // Every source reports 500 ms of length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // 200 rounds with a 50 ms sleep in each give the ten-second limit.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives Room and Glide threads time to post their results before the
                // next idle.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the loop keeps waiting.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in time");
    }

    /** Lets the given time pass on the main looper. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
