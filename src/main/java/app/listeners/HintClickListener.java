/*
 * Click handler on the expert screen. It hides the done panel on either path, and NetworkUtil's
 * online check chooses between the free game and the no-connection panel.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import app.billing.GamePrefs;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import app.util.NetworkUtil;

/**
 * Online, restarts the free game and takes 100 coins. Offline, shows the no-connection panel and charges
 * nothing.
 */
public final class HintClickListener implements View.OnClickListener {

    public final LogoGuessingExpertActivity activity;

    public HintClickListener(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.playSound(1);
        activity.logoDoneView.setVisibility(View.GONE);
        if (NetworkUtil.isOnline(activity.getApplicationContext())) {
            activity.openActivity(FreeGameActivity.class, false);
            GamePrefs prefs = activity.gameStorage;
            // Money is read from the Player preferences, defaulting to 0, and written back 100
            // lower; for example 150 becomes 50. updateMoneyText then shows the stored value.
            int money = prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0);
            prefs.setMoney(money - 100);
            activity.updateMoneyText();
            activity.backgroundView.setVisibility(View.GONE);
        } else {
            activity.noConnectionView.setVisibility(View.VISIBLE);
        }
    }
}
