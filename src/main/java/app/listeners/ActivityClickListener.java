/*
 * Shared click handler whose action is fixed by the mode given at construction. Mode 0 moves the
 * expert guessing screen on. Mode 1 closes the normal screen's background and free-game panels and
 * swipes to the next logo. Any other value opens level 20 from the level list. The host is stored
 * as Object and cast inside onClick, so it must be an instance of the class its mode casts to, or
 * the click throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;
import app.base.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public ActivityClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LogoGuessingExpertActivity logoGuessingExpertActivity = (LogoGuessingExpertActivity) host;
                logoGuessingExpertActivity.playSound(1);
                logoGuessingExpertActivity.slideScreen(logoGuessingExpertActivity.slideBaseX, -90, -2000, 2);
                break;
            case 1:
                LogoGuessingNormalActivity logoGuessingNormalActivity = (LogoGuessingNormalActivity) host;
                logoGuessingNormalActivity.playSound(1);
                logoGuessingNormalActivity.backgroundView.setVisibility(View.GONE);
                logoGuessingNormalActivity.freeGameView.setVisibility(View.GONE);
                logoGuessingNormalActivity.swipeLogo(logoGuessingNormalActivity.initialX, -90, -2000, 2);
                break;
            default:
                SelectLevelActivity selectLevelActivity = (SelectLevelActivity) host;
                selectLevelActivity.playSound(1);
                // A locked level only plays the sound; 20 is both the lock-array slot checked and
                // the level passed to openLevel.
                if (!selectLevelActivity.levelLocked[20]) {
                    selectLevelActivity.openLevel(LevelActivity.class, 20);
                    break;
                }
        }
    }
}
