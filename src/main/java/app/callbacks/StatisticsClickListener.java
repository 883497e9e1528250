package app.callbacks;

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
                MainActivity theInstance = (MainActivity) host;
                theInstance.playSound(1);
                theInstance.openActivity(StatisticsActivity.class);
                break;
            }
            default: {
                LogoGuessingNormalActivity theInstance = (LogoGuessingNormalActivity) host;
                theInstance.playSound(1);
                GamePrefs prefs = theInstance.gameState;
                prefs.setMoney(prefs.context.getSharedPreferences("Player", 0).getInt("money", 0) - 5);
                theInstance.hideWrongAnswers(2);
                theInstance.updateHelpButtons();
                theInstance.updateMoneyAndHp();
                break;
            }
        }
    }
}
