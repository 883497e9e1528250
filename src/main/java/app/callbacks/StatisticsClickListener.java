/*
 * Mode 0 opens the statistics screen from the main menu. Any other mode buys the normal game's
 * bomb, which costs 5 coins and hides two wrong answers. Its steps match NormalModeClickListener's
 * 3-coin help except for the price and the count passed to hideWrongAnswers.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import com.quiz.thousand_logos.MainActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.SecondActivities.StatisticsActivity;

import app.base.BaseActivity;
import app.billing.GamePrefs;

/**
 * mode 0 needs MainActivity (opens the statistics), any other value LogoGuessingNormalActivity
 * (the 5-coin bomb that removes two wrong answers).
 */
public final class StatisticsClickListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public StatisticsClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) host;
                activity.playSound(1);
                activity.openActivity(StatisticsActivity.class);
                break;
            }
            default: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                GamePrefs prefs = activity.gameState;
                // Reads the balance from the Player preferences, with 0 if none, and stores it
                // minus 5: 12 coins leave 7.
                prefs.setMoney(prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) - 5);
                // Two wrong answers go here, against one for the cheaper help; the buttons and the
                // money and hp text are refreshed afterwards.
                activity.hideWrongAnswers(2);
                activity.updateHelpButtons();
                activity.updateMoneyAndHp();
                break;
            }
        }
    }
}
