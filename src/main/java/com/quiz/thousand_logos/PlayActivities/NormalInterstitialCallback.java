/*
 * Serves as the full-screen callback for the normal activity's interstitial ad, and reaches that
 * activity only through the load callback passed to the constructor, whose activity field gives
 * access to interstitialAd.
 */
package com.quiz.thousand_logos.PlayActivities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Clears the stored ad once it has been dismissed or failed to show
public class NormalInterstitialCallback extends FullScreenContentCallback {
    public final LogoGuessingNormalActivity.InterstitialLoadCallback holder;

    public NormalInterstitialCallback(LogoGuessingNormalActivity.InterstitialLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        holder.activity.interstitialAd = null;
    }

    /**
     * Left empty, so the ad stays stored while it is on screen.
     */
    @Override
    public void onAdShowedFullScreenContent() {

    }
}
