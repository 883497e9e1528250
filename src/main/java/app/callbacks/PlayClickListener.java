/*
 * Handles three clicks by mode. Mode 0 opens level selection from the main menu, carrying the
 * chosen game mode. Mode 1 dismisses the expert game's free-game offer and slides on. Any other
 * mode starts the paid free game from the normal game's logo-done panel. That last case needs a
 * network connection: online it opens FreeGameActivity and takes 100 coins, while offline it shows
 * the no-connection panel and charges nothing.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quiz.thousand_logos.MainActivity;
import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;

import app.base.BaseActivity;
import app.billing.GamePrefs;
import app.util.NetworkUtil;

/**
 * mode 0 needs MainActivity (play), 1 LogoGuessingExpertActivity (close the free-game offer), any
 * other value LogoGuessingNormalActivity (paid restart of the free game).
 */
public final class PlayClickListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public PlayClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) host;
                activity.playSound(1);
                // The chosen mode goes on to the level screens: 1 is normal, 2 is expert.
                activity.startActivity(new Intent(activity, SelectLevelActivity.class)
                        .putExtra("current_game_mode", activity.selectedMode));
                // Called right after startActivity, so the new screen enters with a cross-fade
                // instead of the default transition.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 1: {
                LogoGuessingExpertActivity activity = (LogoGuessingExpertActivity) host;
                activity.playSound(1);
                // Both overlay views are hidden before the slide. slideScreen then gets
                // slideBaseX, -90, -2000 and 2, the same arguments DoubleRewardAdCallback uses to
                // move on after its reward.
                activity.backgroundView.setVisibility(View.GONE);
                activity.freeGameView.setVisibility(View.GONE);
                activity.slideScreen(activity.slideBaseX, -90, -2000, 2);
                break;
            }
            default: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                // Hidden in both branches, before the connection check.
                activity.logoDoneView.setVisibility(View.GONE);
                if (NetworkUtil.isOnline(activity.getApplicationContext())) {
                    activity.openActivity(FreeGameActivity.class, false);
                    GamePrefs prefs = activity.gameState;
                    // Charged only on the online path, from the Player balance with 0 as default:
                    // 150 coins leave 50.
                    prefs.setMoney(prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) - 100);
                    activity.updateMoneyAndHp();
                    activity.backgroundView.setVisibility(View.GONE);
                } else {
                    // Offline, this panel takes the logo-done panel's place; BackClickListener's
                    // nonzero action closes it and moves on to the next logo.
                    activity.noConnectionView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
