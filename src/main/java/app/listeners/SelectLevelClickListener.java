/*
 * Handles a click chosen by action code. Action 0 hides the expert screen's overlays and slides
 * the screen out, as DifficultyClickListener case 0 does. Action 1 chooses the 100-money free-game
 * reward on the normal screen. Any other code opens the store from the level selector with a fade.
 * Each branch plays sound 1 first.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;
import com.quiz.thousand_logos.R;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

public final class SelectLevelClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Cast in each branch, so a wrong pairing of host and action fails only when the button is
     * clicked.
     */
    public final Object host;

    public SelectLevelClickListener(app.base.BaseActivity host, int action) {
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
                // Angle -90, distance -2000, direction 2: the mirror of LevelRotateClickListener
                // case 0.
                activity.slideScreen(activity.slideBaseX, -90, -2000, 2);
                break;
            }
            case 1: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                // Selects the 100-money option, the counterpart of DifficultyClickListener case 1:
                // the two option buttons swap selected states and freeGameRewardType becomes 2.
                // Start is enabled for either choice.
                activity.freeGameWin5HpButton.setImageResource(R.drawable.button_free_game_5hp_normal);
                activity.freeGameWin100MoneyButton.setImageResource(R.drawable.button_free_game_100money_selected);
                activity.startGameButton.setImageResource(R.drawable.button_start_game_selected);
                activity.startGameButton.setEnabled(true);
                activity.freeGameRewardType = 2;
                break;
            }
            default: {
                SelectLevelActivity activity = (SelectLevelActivity) host;
                activity.playSound(1);
                // Uses the activity itself as the context, while NavigationClickListener builds
                // its store intent with the application context.
                activity.startActivity(new Intent(activity, StoreActivity.class));
                activity.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                );
                break;
            }
        }
    }
}
