package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the billing library's logging and reply-bundle helper.
 */
public final class BillingHelper {

    /** Logs a verbose message. */
    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    /** Logs a warning. */
    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs a warning with its cause. */
    public static void logWarn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** Response code of a service reply; no reply reads as BILLING_UNAVAILABLE (3). */
    public static int getResponseCodeFromBundle(Bundle bundle, String tag) {
        return bundle == null ? 3 : bundle.getInt("RESPONSE_CODE", 3);
    }

    /** Debug message of a service reply, empty when there is none. */
    public static String getDebugMessageFromBundle(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
