/*
 * Runs when the rewarded ad reports that the expert game's reward was earned. It drops the used
 * ad, adds 10 coins to the stored balance, redraws the money, requests a new ad and slides to the
 * next logo.
 */
package app.listeners;

import android.content.Context;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

import app.billing.GamePrefs;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The expert game's x2 reward: 10 more coins once the ad's reward is earned, then the next logo.
 */
public final class DoubleRewardAdCallback implements OnUserEarnedRewardListener {

    public final LogoGuessingExpertActivity activity;

    public DoubleRewardAdCallback(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem result) {
        // The used ad is cleared before loadRewardAd asks for the next one.
        activity.rewardAd = null;
        activity.logoSeenBefore = false;
        GamePrefs prefs = activity.gameStorage;
        // Reads the Player balance, with 0 as default, and adds 10: 30 coins become 40.
        prefs.setMoney(prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + 10);
        activity.updateMoneyText();
        activity.loadRewardAd();
        activity.slideScreen(activity.slideBaseX, -90, -2000, 2);
    }
}
