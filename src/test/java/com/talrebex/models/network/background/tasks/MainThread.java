package com.talrebex.models.network.background.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Test helper: the tasks hand their result from an io thread to the main looper. */
final class MainThread {
    private MainThread() {
    }

    /** Runs what reaches the main looper until done holds or the time is up. */
    static void runPostedWorkUntil(BooleanSupplier done, long millis) throws InterruptedException {
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            mainLooper.idle();
            Thread.sleep(5);
        }
    }
}
