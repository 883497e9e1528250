package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the ads SDK's rewarded ad. No network is used: a load succeeds at once, and
 * showing reports "shown", grants the reward, then reports "dismissed".
 */
public class RewardedAd {
    private FullScreenContentCallback callback;

    /** Loads an ad; the callback receives it at once. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
    }

    /** The current full-screen callback, or null. */
    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad and grants its reward to the listener. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Held here, as onAdShowedFullScreenContent() may drop the caller's reference to this ad.
        FullScreenContentCallback shown = callback;
        if (shown != null) {
            shown.onAdShowedFullScreenContent();
        }
        rewardListener.onUserEarnedReward(new RewardItem());
        if (shown != null) {
            shown.onAdDismissedFullScreenContent();
        }
    }
}
