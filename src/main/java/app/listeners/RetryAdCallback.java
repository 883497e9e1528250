/*
 * Pays out a rewarded ad watched on the normal screen. It clears the used ad, resets skipReward
 * and adds 10 coins read from the "Player" preferences. It then refreshes the money and HP
 * display, loads the next ad, and swipes to the next logo with -90, -2000 and direction 2.
 */
package app.listeners;

import android.content.Context;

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
        activity.rewardedAd = null;
        activity.skipReward = false;
        activity.gameState
                .setMoney(activity.gameState.context
                        .getSharedPreferences("Player", Context.MODE_PRIVATE)
                        .getInt("money", 0) + 10);
        activity.updateMoneyAndHp();
        activity.loadRewardedAd();
        activity.swipeLogo(activity.initialX, -90, -2000, 2);
    }
}
