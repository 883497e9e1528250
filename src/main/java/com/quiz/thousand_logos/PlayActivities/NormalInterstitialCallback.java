package com.quiz.thousand_logos.PlayActivities;

import app.ads.AdShowError;

// Clears the stored ad once it has been dismissed or failed to show
public class NormalInterstitialCallback extends androidx.activity.result.c_2 {
    public final LogoGuessingNormalActivity.InterstitialLoadCallback holder;

    public NormalInterstitialCallback(LogoGuessingNormalActivity.InterstitialLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void d() {
        // Nulling interstitialAd leaves the activity holding no interstitial after this callback.
        holder.activity.interstitialAd = null;
    }

    @Override
    public void f(AdShowError error) {
        // The same reset happens on a show error, so a failed interstitial is not kept.
        holder.activity.interstitialAd = null;
    }

    @Override
    public void h() {

    }
}
