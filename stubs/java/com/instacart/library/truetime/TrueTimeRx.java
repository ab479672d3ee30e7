// Stand-in for TrueTimeRx (not served here; the real one asks an NTP server): time comes from the device clock, no socket.
package com.instacart.library.truetime;

import java.util.Date;

import io.reactivex.Single;

public class TrueTimeRx {
    private static volatile boolean initialized;
    private static volatile Long fixedNow;

    public static TrueTimeRx build() { return new TrueTimeRx(); }

    public TrueTimeRx withConnectionTimeout(int timeoutMillis) { return this; }

    public TrueTimeRx withRetryCount(int retryCount) { return this; }

    public TrueTimeRx withLoggingEnabled(boolean enabled) { return this; }

    /** Marks the clock as initialised when subscribed and emits the current time; ntpPool is not contacted. */
    public Single<Date> initializeRx(String ntpPool) {
        return Single.fromCallable(() -> {
            initialized = true;
            return now();
        });
    }

    public static boolean isInitialized() { return initialized; }

    public static Date now() {
        if (!initialized) throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        return new Date(fixedNow != null ? fixedNow : System.currentTimeMillis());
    }

    /** Test hook: initialised state and a fixed "network" time (null = the device clock). */
    public static void setTestTime(boolean isInitialized, Date time) {
        initialized = isInitialized;
        fixedNow = time == null ? null : time.getTime();
    }
}
