/*
 * Click handler whose mode picks the action. Mode 0 opens the store from the expert guessing
 * screen. Any other value hides the reset panel on the normal guessing screen. The host must be of
 * the class its mode casts to, or onClick throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;
import app.base.BaseActivity;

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
            case 0:
                LogoGuessingExpertActivity expertActivity = (LogoGuessingExpertActivity) host;
                expertActivity.playSound(1);
                expertActivity.openActivity(StoreActivity.class, false);
                break;
            default:
                LogoGuessingNormalActivity normalActivity = (LogoGuessingNormalActivity) host;
                normalActivity.playSound(1);
                // Apart from the click sound, hiding this panel is the only effect.
                normalActivity.resetGameView.setVisibility(View.GONE);
                break;
        }
    }
}
