package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK background task run by DispatchRunnable (type 1). The app never runs it.
 */
public class GuardedAdsTask {
    public final Object lock = new Object();
    /** A run is in progress. */
    public boolean running;
    public Reporter reporter;

    public static void run(GuardedAdsTask task) {
    }

    /** Reports errors. */
    public static class Reporter {

        public void report(int code, long value, Throwable error) {
        }
    }
}
