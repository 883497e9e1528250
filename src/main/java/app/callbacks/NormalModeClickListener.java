/*
 * Dispatches a click by its construction-time mode, mirroring ExpertModeClickListener for the
 * first two modes. Mode 0 selects normal mode on the main menu. Mode 1 picks the 5 hp reward on
 * the expert free-game offer and enables start. Any other mode spends 3 coins on the normal game's
 * help that hides one wrong answer. The host is cast per mode, so it must be the activity that
 * mode expects.
 */
package app.callbacks;

import android.content.Context;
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
                MainActivity activity = (MainActivity) host;
                activity.playSound(1);
                // 1 means normal; updateModeButtons is called right after, so the buttons follow
                // the new value.
                activity.selectedMode = 1;
                activity.updateModeButtons();
                break;
            }
            case 1: {
                LogoGuessingExpertActivity activity = (LogoGuessingExpertActivity) host;
                activity.playSound(1);
                activity.freeGameWin5hpImage.setImageResource(R.drawable.button_free_game_5hp_selected);
                activity.freeGameWin100moneyImage.setImageResource(R.drawable.button_free_game_100money_normal);
                activity.startGameImage.setImageResource(R.drawable.button_start_game_selected);
                activity.startGameImage.setEnabled(true);
                // 1 marks the 5 hp reward; the 100-money choice sets 2 instead.
                activity.freeGameRewardType = 1;
                break;
            }
            default: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                GamePrefs prefs = activity.gameState;
                // Reads the current coins straight from the Player preferences, with 0 if the key
                // is absent, and stores 3 less: 10 coins become 7.
                prefs.setMoney(prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) - 3);
                // One answer is hidden here, against two for the 5-coin bomb; the help buttons and
                // the money and hp display are refreshed after the spend so they show the new
                // balance.
                activity.hideWrongAnswers(1);
                activity.updateHelpButtons();
                activity.updateMoneyAndHp();
                break;
            }
        }
    }
}
