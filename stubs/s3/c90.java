package s3;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger, writing to the Android log.
 */
public class c90 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
