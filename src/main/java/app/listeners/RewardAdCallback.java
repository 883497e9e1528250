package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * mode 1 grants 5 hp, any other value 200 coins; both add to the value read from the "Player"
 * preferences when the callback runs.
 */
public final class RewardAdCallback implements OnUserEarnedRewardListener {

    public final LogoGuessingNormalActivity activity;
    public final int mode;

    public RewardAdCallback(LogoGuessingNormalActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onUserEarnedReward(RewardItem result) {
        LogoGuessingNormalActivity theInstance = this.activity;
        int isFreeGame = this.mode;
        // The used ad is dropped before loadRewardedAd requests a fresh one.
        theInstance.rewardedAd = null;
        result.getAmount();
        result.getType();
        if (isFreeGame == 1) {
            theInstance.gameState
                    .setHp(theInstance.gameState.context
                            .getSharedPreferences("Player", 0)
                            .getInt("hp", 0) + 5);
        } else {
            theInstance.gameState
                    .setMoney(theInstance.gameState.context
                            .getSharedPreferences("Player", 0)
                            .getInt("money", 0) + 200);
        }
        theInstance.loadRewardedAd();
        theInstance.updateMoneyAndHp();
    }
}
