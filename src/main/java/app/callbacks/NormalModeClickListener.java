package app.callbacks;

import android.view.View;

import com.quiz.thousand_logos.MainActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.R;

import app.base.BaseActivity;
import app.billing.GamePrefs;

/**
 * mode 0 needs MainActivity (normal mode), 1 LogoGuessingExpertActivity (the 5 hp free-game
 * reward), any other value LogoGuessingNormalActivity (the 3-coin help that removes one wrong
 * answer).
 */
public final class NormalModeClickListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public NormalModeClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MainActivity theInstance = (MainActivity) host;
                theInstance.playSound(1);
                theInstance.selectedMode = 1;
                theInstance.updateModeButtons();
                break;
            }
            case 1: {
                LogoGuessingExpertActivity theInstance = (LogoGuessingExpertActivity) host;
                theInstance.playSound(1);
                theInstance.freeGameWin5hpImage.setImageResource(R.drawable.button_free_game_5hp_selected);
                theInstance.freeGameWin100moneyImage.setImageResource(R.drawable.button_free_game_100money_normal);
                theInstance.startGameImage.setImageResource(R.drawable.button_start_game_selected);
                theInstance.startGameImage.setEnabled(true);
                theInstance.freeGameRewardType = 1;
                break;
            }
            default: {
                LogoGuessingNormalActivity theInstance = (LogoGuessingNormalActivity) host;
                theInstance.playSound(1);
                GamePrefs prefs = theInstance.gameState;
                prefs.setMoney(prefs.context.getSharedPreferences("Player", 0).getInt("money", 0) - 3);
                theInstance.hideWrongAnswers(1);
                theInstance.updateHelpButtons();
                theInstance.updateMoneyAndHp();
                break;
            }
        }
    }
}
