package com.google.android.gms.ads.internal;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger, writing to the Android log.
 */
public class AdLogger {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
