/*
 * Handles one button click chosen by the action code given at construction, casting the stored
 * host to the activity that code belongs to. Action 0 hides the expert screen's background and
 * done overlays and slides the screen out. Action 1 picks the 5 HP free-game reward on the normal
 * screen. Any other code opens level 21 from the level selector. Each branch plays sound 1 first.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;
import com.quiz.thousand_logos.R;

public final class DifficultyClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick and stays the same for the listener's whole life.
     */
    public final int action;
    /**
     * Stored as Object and cast in each branch, so the host must be the activity class its action
     * expects or the click throws ClassCastException.
     */
    public final Object host;

    public DifficultyClickListener(app.base.BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                LogoGuessingExpertActivity activity = (LogoGuessingExpertActivity) host;
                activity.playSound(1);
                activity.backgroundView.setVisibility(View.GONE);
                activity.logoDoneView.setVisibility(View.GONE);
                // Angle -90, distance -2000, direction 2; LevelRotateClickListener case 0 slides
                // the same screen the other way with 90, 2000, 1.
                activity.slideScreen(activity.slideBaseX, -90, -2000, 2);
                break;
            }
            case 1: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                // Selects the 5 HP option: its button shows selected and the 100-money one normal,
                // and start is enabled with freeGameRewardType 1. SelectLevelClickListener case 1 is
                // the counterpart with freeGameRewardType 2.
                activity.freeGameWin5HpButton.setImageResource(R.drawable.button_free_game_5hp_selected);
                activity.freeGameWin100MoneyButton.setImageResource(R.drawable.button_free_game_100money_normal);
                activity.startGameButton.setImageResource(R.drawable.button_start_game_selected);
                activity.startGameButton.setEnabled(true);
                activity.freeGameRewardType = 1;
                break;
            }
            default: {
                SelectLevelActivity activity = (SelectLevelActivity) host;
                activity.playSound(1);
                // Index 21 of levelLocked; a locked level ignores the click after the sound has
                // played.
                if (!activity.levelLocked[21]) activity.openLevel(LevelActivity.class, 21);
                break;
            }
        }
    }
}
