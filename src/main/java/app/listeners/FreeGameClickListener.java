/*
 * Handles two clicks chosen by the action code: action 0 buys extra time in the free game, and any
 * other code swipes the normal screen's logo with direction 1. The purchase reads the coin balance
 * straight from the "Player" shared preferences, once for the check and again for the new total,
 * and writes it back through gamePrefs.setMoney.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

public final class FreeGameClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public FreeGameClickListener(app.base.BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                FreeGameActivity activity = (FreeGameActivity) host;
                // Buys 20 extra seconds for 10 coins
                if (activity.gamePrefs.context
                        .getSharedPreferences("Player", Context.MODE_PRIVATE)
                        .getInt("money", 0) >= 10) {
                    // With fewer than 10 coins the click does nothing at all, not even the sound.
                    activity.playSound(1);
                    // secondsLeft holds the remaining seconds here; showing it in timeLeftText at
                    // once keeps the display in step before the next timer tick.
                    activity.secondsLeft += 20;
                    // A balance of 35 becomes 25; the balance is read again here instead of
                    // reusing the value from the check.
                    activity.gamePrefs
                            .setMoney(activity.gamePrefs.context
                                    .getSharedPreferences("Player", Context.MODE_PRIVATE)
                                    .getInt("money", 0) - 10);
                    activity.timeLeftText.setText("" + activity.secondsLeft);
                    // Runs after both the time and the money have changed.
                    activity.updateStats();
                }
                break;
            }
            default: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                // Angle 90, distance 2000, direction 1; RetryAdCallback swipes with the mirrored
                // -90, -2000, 2.
                activity.swipeLogo(activity.initialX, 90, 2000, 1);
                break;
            }
        }
    }
}
