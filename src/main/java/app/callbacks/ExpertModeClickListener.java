/*
 * Handles one click for three different screens, choosing the behaviour by the mode fixed at
 * construction and casting the stored host to the activity that mode expects. Mode 0 switches the
 * main menu to expert mode. Mode 1 picks the 100-money reward on the expert game's free-game offer
 * and enables start. Any other value resets the game state and returns to level selection. A host
 * of the wrong type for its mode fails with a ClassCastException only at click time.
 */
package app.callbacks;

import android.view.View;

import com.quiz.thousand_logos.MainActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;
import com.quiz.thousand_logos.R;

import app.base.BaseActivity;

/**
 * mode 0 needs MainActivity (expert mode), 1 LogoGuessingExpertActivity (the 100-money free-game
 * reward), any other value LogoGuessingNormalActivity (confirms the game reset).
 */
public final class ExpertModeClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; onClick reads it on every click to choose the branch.
     */
    public final int mode;
    /**
     * Held as Object so one field serves all three host types; each case casts it to the type it
     * needs.
     */
    public final Object host;

    public ExpertModeClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) host;
                activity.playSound(1);
                // 2 means expert; PlayClickListener passes this value on as current_game_mode,
                // where 1 means normal.
                activity.selectedMode = 2;
                activity.updateModeButtons();
                break;
            }
            case 1: {
                LogoGuessingExpertActivity activity = (LogoGuessingExpertActivity) host;
                activity.playSound(1);
                activity.freeGameWin5hpImage.setImageResource(R.drawable.button_free_game_5hp_normal);
                // Only the 100-money button is drawn selected; NormalModeClickListener's mode 1
                // draws the opposite pair.
                activity.freeGameWin100moneyImage.setImageResource(R.drawable.button_free_game_100money_selected);
                activity.startGameImage.setImageResource(R.drawable.button_start_game_selected);
                activity.startGameImage.setEnabled(true);
                // 2 records the 100-money choice, while NormalModeClickListener's mode 1 sets 1
                // for the 5 hp reward.
                activity.freeGameRewardType = 2;
                break;
            }
            default: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                // The same reset as leaving the game with no hp left.
                activity.gameState.resetAll();
                // resetAll has already run at this point, so the cleared state is in place before
                // the level screen opens.
                activity.openActivity(SelectLevelActivity.class, true);
                break;
            }
        }
    }
}
