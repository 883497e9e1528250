/*
 * Click handler whose mode picks the action. Mode 0 closes the level screen with a fade. Mode 1
 * trades 100 coins for one extra life on the normal guessing screen and hides its game-over panel.
 * Any other value starts a purchase of the coins50 product in the store. The host must match the
 * class its mode casts to.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import app.billing.GamePrefs;
import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;
import app.base.BaseActivity;

public final class CoinsClickListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public CoinsClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LevelActivity levelActivity = (LevelActivity) host;
                levelActivity.playSound(1);
                levelActivity.finish();
                levelActivity.overridePendingTransition(
                        android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 1:
                LogoGuessingNormalActivity normalActivity = (LogoGuessingNormalActivity) host;
                normalActivity.playSound(1);
                GamePrefs prefs = normalActivity.gameState;
                // Money and hp are each read fresh from the Player preferences, defaulting to 0,
                // and written back through GamePrefs; for example 250 coins and 0 hp become 150
                // and 1.
                int money = prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0);
                prefs.setMoney(money - 100);
                int hp = prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0);
                prefs.setHp(hp + 1);
                normalActivity.updateMoneyAndHp();
                normalActivity.setGameOverVisible(false);
                break;
            default:
                StoreActivity storeActivity = (StoreActivity) host;
                storeActivity.playEffect(1);
                storeActivity.billingManager.launchBillingFlow("coins50");
                break;
        }
    }
}
