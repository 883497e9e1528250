package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.quiz.thousand_logos.MainActivity;
import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;

import app.base.BaseActivity;
import app.billing.GamePrefs;
import app.util.NetworkUtil;

/**
 * mode 0 needs MainActivity (play), 1 LogoGuessingExpertActivity (close the free-game offer), any
 * other value LogoGuessingNormalActivity (paid restart of the free game).
 */
public final class PlayClickListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public PlayClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MainActivity theInstance = (MainActivity) host;
                theInstance.playSound(1);
                // The chosen mode goes on to the level screens: 1 is normal, 2 is expert.
                theInstance.startActivity(new Intent(theInstance, SelectLevelActivity.class)
                        .putExtra("current_game_mode", theInstance.selectedMode));
                theInstance.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 1: {
                LogoGuessingExpertActivity theInstance = (LogoGuessingExpertActivity) host;
                theInstance.playSound(1);
                theInstance.backgroundView.setVisibility(View.GONE);
                theInstance.freeGameView.setVisibility(View.GONE);
                theInstance.slideScreen(theInstance.slideBaseX, -90, -2000, 2);
                break;
            }
            default: {
                LogoGuessingNormalActivity theInstance = (LogoGuessingNormalActivity) host;
                theInstance.playSound(1);
                theInstance.logoDoneView.setVisibility(View.GONE);
                if (NetworkUtil.isOnline(theInstance.getApplicationContext())) {
                    theInstance.openActivity(FreeGameActivity.class, false);
                    GamePrefs prefs = theInstance.gameState;
                    prefs.setMoney(prefs.context.getSharedPreferences("Player", 0).getInt("money", 0) - 100);
                    theInstance.updateMoneyAndHp();
                    theInstance.backgroundView.setVisibility(View.GONE);
                } else {
                    theInstance.noConnectionView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
