package app.listeners;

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
        LogoGuessingExpertActivity theInstance = this.activity;
        theInstance.rewardAd = null;
        theInstance.logoSeenBefore = false;
        GamePrefs prefs = theInstance.gameStorage;
        prefs.setMoney(prefs.context.getSharedPreferences("Player", 0).getInt("money", 0) + 10);
        theInstance.updateMoneyText();
        theInstance.loadRewardAd();
        theInstance.slideScreen(theInstance.slideBaseX, -90, -2000, 2);
    }
}
