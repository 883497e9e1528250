/*
 * Handles three clicks chosen by action code. Action 0 opens the store from the level screen,
 * using the application context for the intent. Action 1 asks the normal screen to show a rewarded
 * ad with mode 1. Any other code starts a purchase of the "coins200" product from the store's
 * billing manager. The level and play screens use playSound, while the store uses playEffect.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public NavigationClickListener(app.base.BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                LevelActivity activity = (LevelActivity) host;
                activity.playSound(1);
                activity.startActivity(new Intent(activity.getApplicationContext(), StoreActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 1: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                // In RewardAdCallback, mode 1 is the branch that adds 5 HP.
                activity.showRewardedAd(1);
                break;
            }
            default: {
                StoreActivity activity = (StoreActivity) host;
                activity.playEffect(1);
                activity.billingManager.launchBillingFlow("coins200");
                break;
            }
        }
    }
}
