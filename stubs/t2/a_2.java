package t2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's interstitial ad. No network is used: a load succeeds at once, and
 * showing only reports "shown" then "dismissed" to the full-screen callback.
 */
public class a_2 {
    private FullScreenContentCallback callback;

    /** Loads an ad; the callback receives it at once. */
    public static void b(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        loadCallback.g(new a_2());
    }

    /** The current full-screen callback, or null. */
    public FullScreenContentCallback a() {
        return callback;
    }

    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void e(Activity activity) {
        // Held here, as onAdShowedFullScreenContent() may drop the caller's reference to this ad.
        FullScreenContentCallback shown = callback;
        if (shown != null) {
            shown.onAdShowedFullScreenContent();
            shown.onAdDismissedFullScreenContent();
        }
    }
}
