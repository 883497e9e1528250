package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;
import com.quiz.thousand_logos.R;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

/**
 * action 0 requires LogoGuessingExpertActivity, 1 LogoGuessingNormalActivity, any other value
 * SelectLevelActivity; a mismatched host throws ClassCastException. Case 0 does the same as case 0
 * in DifficultyClickListener.
 */
public final class SelectLevelClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public SelectLevelClickListener(app.base.BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                LogoGuessingExpertActivity theInstance = (LogoGuessingExpertActivity) host;
                theInstance.playSound(1);
                theInstance.backgroundView.setVisibility(View.GONE);
                theInstance.logoDoneView.setVisibility(View.GONE);
                theInstance.slideScreen(theInstance.slideBaseX, -90, -2000, 2);
                break;
            }
            case 1: {
                LogoGuessingNormalActivity theInstance = (LogoGuessingNormalActivity) host;
                theInstance.playSound(1);
                // Selects the 100-money option, the counterpart of DifficultyClickListener case 1:
                // the two option buttons swap selected states and gameMode becomes 2. Start is
                // enabled for either choice.
                theInstance.freeGameWin5HpButton.setImageResource(R.drawable.button_free_game_5hp_normal);
                theInstance.freeGameWin100MoneyButton.setImageResource(R.drawable.button_free_game_100money_selected);
                theInstance.startGameButton.setImageResource(R.drawable.button_start_game_selected);
                theInstance.startGameButton.setEnabled(true);
                theInstance.gameMode = 2;
                break;
            }
            default: {
                SelectLevelActivity theInstance = (SelectLevelActivity) host;
                theInstance.playSound(1);
                theInstance.startActivity(new Intent(theInstance, StoreActivity.class));
                theInstance.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                );
                break;
            }
        }
    }
}
