package com.quiz.thousand_logos.PlayActivities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Clears the stored ad once it has failed to show or been shown
public class ExpertRewardedCallback extends FullScreenContentCallback {
    public final LogoGuessingExpertActivity.RewardedLoadCallback holder;

    public ExpertRewardedCallback(LogoGuessingExpertActivity.RewardedLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Nulling rewardedAd on a show error means the activity no longer holds that rewarded ad.
        holder.activity.rewardAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clears the rewarded ad here as well. onAdDismissedFullScreenContent is left empty, so the
        // ad stays stored there.
        holder.activity.rewardAd = null;
    }
}
