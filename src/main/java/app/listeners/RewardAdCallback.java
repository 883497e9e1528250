/*
 * Pays out a rewarded ad on the normal screen according to its mode: mode 1 adds 5 HP and any
 * other mode adds 200 coins. Each value is read from the "Player" preferences and written back
 * through gameState, after which a new ad is loaded and the money and HP display is refreshed.
 */
package app.listeners;

import android.content.Context;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardAdCallback implements OnUserEarnedRewardListener {

    public final LogoGuessingNormalActivity activity;
    public final int mode;

    public RewardAdCallback(LogoGuessingNormalActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onUserEarnedReward(RewardItem result) {
        // The ad that was just shown is dropped before its replacement is loaded.
        activity.rewardedAd = null;
        if (mode == 1) {
            activity.gameState
                    .setHp(activity.gameState.context
                            .getSharedPreferences("Player", Context.MODE_PRIVATE)
                            .getInt("hp", 0) + 5);
        } else {
            activity.gameState
                    .setMoney(activity.gameState.context
                            .getSharedPreferences("Player", Context.MODE_PRIVATE)
                            .getInt("money", 0) + 200);
        }
        activity.loadRewardedAd();
        activity.updateMoneyAndHp();
    }
}
