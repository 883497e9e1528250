package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK background task run by DispatchRunnable (type 1). The app never runs it.
 */
public class GuardedAdsTask {
    public final Object z = new Object();
    /** A run is in progress. */
    public boolean A;
    public Reporter t;

    public static void j(GuardedAdsTask task) {
    }

    /** Reports errors. */
    public static class Reporter {

        public void c(int code, long value, Throwable error) {
        }
    }
}
