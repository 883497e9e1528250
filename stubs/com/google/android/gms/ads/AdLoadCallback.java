package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's full-screen ad load callback; the interstitial and rewarded load
 * callbacks extend it with their ad type.
 */
public abstract class AdLoadCallback<AdT> {

    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadAdError error);

    /** The ad loaded. */
    public abstract void onAdLoaded(AdT ad);
}
