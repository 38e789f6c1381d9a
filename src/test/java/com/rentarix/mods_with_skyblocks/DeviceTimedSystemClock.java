package com.rentarix.mods_with_skyblocks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's SystemClock.sleep returns at once. Here a sleep on a worker thread first waits
 * until the main looper has run what was posted to it, as the real pause lets it on a device, so
 * the progress screens' two passes run in their order.
 */
@Implements(SystemClock.class)
public class DeviceTimedSystemClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        Looper main = Looper.getMainLooper();
        while (Thread.currentThread() != main.getThread() && !shadowOf(main).isIdle()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowPausedSystemClock.sleep(millis);
    }
}
