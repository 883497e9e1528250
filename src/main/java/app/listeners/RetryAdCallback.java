package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

import s3.ck0;

public final class RetryAdCallback implements k2.l_2 {

    public final LogoGuessingNormalActivity activity;

    public RetryAdCallback(LogoGuessingNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(ck0 result) {
        LogoGuessingNormalActivity theInstance = this.activity;
        // rewardedAd is cleared and skipReward reset before the 10-coin reward, and a new ad is
        // requested only afterwards.
        theInstance.rewardedAd = null;
        theInstance.skipReward = false;
        result.e();
        result.f();
        theInstance.gameState
                .setMoney(theInstance.gameState.context
                        .getSharedPreferences("Player", 0)
                        .getInt("money", 0) + 10);
        theInstance.updateMoneyAndHp();
        theInstance.loadRewardedAd();
        theInstance.swipeLogo(theInstance.initialX, -90, -2000, 2);
    }
}
