/*
 * Navigation handler whose mode fixes the action. Mode 0 opens the store over the level screen
 * with a fade. Mode 1 asks the normal guessing screen to show a rewarded ad with argument 2. Any
 * other value starts a purchase of the coins500 product. The host must be of the class its mode
 * casts to.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;
import app.base.BaseActivity;

public final class NavClickListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public NavClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LevelActivity levelActivity = (LevelActivity) host;
                levelActivity.playSound(1);
                // The level screen is not finished, so it stays below the store and is returned to
                // when the store closes.
                levelActivity.startActivity(new Intent(levelActivity.getApplicationContext(), StoreActivity.class));
                levelActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 1:
                LogoGuessingNormalActivity logoGuessingNormalActivity = (LogoGuessingNormalActivity) host;
                logoGuessingNormalActivity.playSound(1);
                logoGuessingNormalActivity.showRewardedAd(2);
                break;
            default:
                StoreActivity storeActivity = (StoreActivity) host;
                storeActivity.playEffect(1);
                storeActivity.billingManager.launchBillingFlow("coins500");
                break;
        }
    }
}
