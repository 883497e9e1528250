/*
 * Opens the settings screen from the main menu (mode 0) or, for any other mode, the store from the
 * normal game's money view, each after a click sound. The nonzero branch is the same as
 * MoneyClickListener's: it opens StoreActivity with false.
 */
package app.callbacks;

import android.view.View;

import com.quiz.thousand_logos.MainActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.SecondActivities.SettingsActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

import app.base.BaseActivity;

/**
 * mode 0 needs MainActivity (opens the settings), any other value LogoGuessingNormalActivity (moneyView opens
 * the store).
 */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Only 0 is distinguished; any other value casts the host to LogoGuessingNormalActivity.
     */
    public final int mode;
    public final Object host;

    public SettingsClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) host;
                activity.playSound(1);
                activity.openActivity(SettingsActivity.class);
                break;
            }
            default: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                activity.openActivity(StoreActivity.class, false);
                break;
            }
        }
    }
}
