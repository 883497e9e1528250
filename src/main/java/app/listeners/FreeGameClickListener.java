package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

/**
 * action 0 requires a FreeGameActivity host, any other value a LogoGuessingNormalActivity.
 */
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
                FreeGameActivity theInstance = (FreeGameActivity) host;
                // Buys 20 extra seconds for 10 coins
                if (theInstance.gamePrefs.context
                        .getSharedPreferences("Player", 0)
                        .getInt("money", 0) >= 10) {
                    theInstance.playSound(1);
                    // levelIndex holds the remaining seconds here; showing it in timeLeftText at
                    // once keeps the display in step before the next timer tick.
                    theInstance.levelIndex += 20;
                    // The balance is reread and cut by 10 only after the check passed, so this
                    // path never takes it below zero.
                    theInstance.gamePrefs
                            .setMoney(theInstance.gamePrefs.context
                                    .getSharedPreferences("Player", 0)
                                    .getInt("money", 0) - 10);
                    theInstance.timeLeftText.setText("" + theInstance.levelIndex);
                    theInstance.updateStats();
                }
                break;
            }
            default: {
                LogoGuessingNormalActivity theInstance = (LogoGuessingNormalActivity) host;
                theInstance.playSound(1);
                theInstance.swipeLogo(theInstance.initialX, 90, 2000, 1);
                break;
            }
        }
    }
}
