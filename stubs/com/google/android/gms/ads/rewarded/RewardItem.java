package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the ads SDK's reward item. The app grants fixed rewards of its own and ignores
 * these values.
 */
public class RewardItem {

    /** The reward amount. */
    public int getAmount() {
        return 1;
    }

    /** The reward type. */
    public String getType() {
        return "";
    }
}
