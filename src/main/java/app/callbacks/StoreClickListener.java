package app.callbacks;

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
                MainActivity theInstance = (MainActivity) host;
                theInstance.playSound(1);
                theInstance.openActivity(StoreActivity.class);
                break;
            }
            default: {
                LogoGuessingNormalActivity theInstance = (LogoGuessingNormalActivity) host;
                theInstance.playSound(1);
                GamePrefs prefs = theInstance.gameState;
                prefs.setMoney(prefs.context.getSharedPreferences("Player", 0).getInt("money", 0) - 20);
                theInstance.isLogoAnswered = true;
                theInstance.showLogo(true);
                theInstance.updateMoneyAndHp();
                break;
            }
        }
    }
}
