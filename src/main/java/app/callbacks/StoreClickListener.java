/*
 * Mode 0 opens the store from the main menu. Any other mode buys the normal game's skip for 20
 * coins. The skip sets isLogoAnswered before calling onLogoSolved(true), so the logo is handled as
 * answered, and then redraws money and hp.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import com.quiz.thousand_logos.MainActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

import app.base.BaseActivity;
import app.billing.GamePrefs;

/**
 * mode 0 needs MainActivity (opens the store), any other value LogoGuessingNormalActivity (the
 * 20-coin skip, which counts the logo as answered without a coin reward).
 */
public final class StoreClickListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public StoreClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) host;
                activity.playSound(1);
                activity.openActivity(StoreActivity.class);
                break;
            }
            default: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                GamePrefs prefs = activity.gameState;
                // Takes 20 coins off the stored balance, which defaults to 0: 45 becomes 25.
                prefs.setMoney(prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) - 20);
                // Set before onLogoSolved runs, so the logo already counts as answered during that
                // call.
                activity.isLogoAnswered = true;
                activity.onLogoSolved(true);
                activity.updateMoneyAndHp();
                break;
            }
        }
    }
}
