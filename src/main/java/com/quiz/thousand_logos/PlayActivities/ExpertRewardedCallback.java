package com.quiz.thousand_logos.PlayActivities;

import app.ads.AdShowError;

// Clears the stored ad once it has failed to show or been shown
public class ExpertRewardedCallback extends androidx.activity.result.c_2 {
    public final LogoGuessingExpertActivity.RewardedLoadCallback holder;

    public ExpertRewardedCallback(LogoGuessingExpertActivity.RewardedLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void d() {

    }

    @Override
    public void f(AdShowError error) {
        // Nulling rewardedAd on a show error means the activity no longer holds that rewarded ad.
        holder.activity.rewardAd = null;
    }

    @Override
    public void h() {
        // Clears the rewarded ad here as well. d is left empty, so the ad stays stored there.
        holder.activity.rewardAd = null;
    }
}
