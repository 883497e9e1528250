/*
 * Mode-selected click handler. Mode 0 slides the expert screen on. Mode 1 offers the normal
 * screen's coin reward. Any other value opens level 23 from the level list if it is unlocked. On
 * the normal screen the reward needs a connection; offline, it shows the no-connection panel and
 * hides the done panel instead. The host must be of the class its mode casts to.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import app.billing.GamePrefs;
import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;
import app.util.NetworkUtil;
import app.base.BaseActivity;

public final class LevelUnlockListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public LevelUnlockListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LogoGuessingExpertActivity expertActivity = (LogoGuessingExpertActivity) host;
                expertActivity.playSound(1);
                expertActivity.slideScreen(expertActivity.slideBaseX, -90, -2000, 2);
                break;
            case 1:
                LogoGuessingNormalActivity normalActivity = (LogoGuessingNormalActivity) host;
                normalActivity.playSound(1);
                if (NetworkUtil.isOnline(normalActivity.getApplicationContext())) {
                    normalActivity.backgroundView.setVisibility(View.GONE);
                    normalActivity.logoDoneView.setVisibility(View.GONE);
                    // skipReward is set before the ad is shown, and the ad is given a
                    // RetryAdCallback built on the same activity.
                    normalActivity.skipReward = true;
                    if (normalActivity.rewardedAd != null) {
                        normalActivity.rewardedAd.show(normalActivity, new RetryAdCallback(normalActivity));
                    } else {
                        // No ad loaded: give the reward without showing an ad
                        GamePrefs prefs = normalActivity.gameState;
                        int money = prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0);
                        // Adds 10 coins to the stored balance, which defaults to 0. The display is
                        // then refreshed, a new ad load is started, and the screen swipes on with
                        // the same arguments the other listeners use.
                        prefs.setMoney(money + 10);
                        normalActivity.updateMoneyAndHp();
                        normalActivity.loadRewardedAd();
                        normalActivity.swipeLogo(normalActivity.initialX, -90, -2000, 2);
                    }
                } else {
                    normalActivity.noConnectionView.setVisibility(View.VISIBLE);
                    normalActivity.logoDoneView.setVisibility(View.GONE);
                }
                break;
            default:
                SelectLevelActivity selectLevelActivity = (SelectLevelActivity) host;
                selectLevelActivity.playSound(1);
                // A locked level 23 only plays the sound.
                if (!selectLevelActivity.levelLocked[23]) {
                    selectLevelActivity.openLevel(LevelActivity.class, 23);
                    break;
                }
        }
    }
}
