package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RetryAdCallback implements OnUserEarnedRewardListener {

    public final LogoGuessingNormalActivity activity;

    public RetryAdCallback(LogoGuessingNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem result) {
        LogoGuessingNormalActivity theInstance = this.activity;
        // rewardedAd is cleared and skipReward reset before the 10-coin reward, and a new ad is
        // requested only afterwards.
        theInstance.rewardedAd = null;
        theInstance.skipReward = false;
        result.getAmount();
        result.getType();
        theInstance.gameState
                .setMoney(theInstance.gameState.context
                        .getSharedPreferences("Player", 0)
                        .getInt("money", 0) + 10);
        theInstance.updateMoneyAndHp();
        theInstance.loadRewardedAd();
        theInstance.swipeLogo(theInstance.initialX, -90, -2000, 2);
    }
}
