package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the ads SDK's reward item. The app grants fixed rewards of its own and reads
 * nothing from it.
 */
public class RewardItem {
}
