package app.listeners;

import android.content.Context;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

import s3.ck0;

public final class RetryAdCallback implements k2.l_2 {

    public final LogoGuessingNormalActivity activity;

    public RetryAdCallback(LogoGuessingNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(ck0 result) {
        // rewardedAd is cleared and skipReward reset before the 10-coin reward, and a new ad is
        // requested only afterwards.
        activity.rewardedAd = null;
        activity.skipReward = false;
        result.e();
        result.f();
        activity.gameState
                .setMoney(activity.gameState.context
                        .getSharedPreferences("Player", Context.MODE_PRIVATE)
                        .getInt("money", 0) + 10);
        activity.updateMoneyAndHp();
        activity.loadRewardedAd();
        activity.swipeLogo(activity.initialX, -90, -2000, 2);
    }
}
