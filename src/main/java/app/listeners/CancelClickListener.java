/*
 * Action 0 gives up the free game: it sets the static loss flags on both guessing activities, then
 * finishes with a fade. Any other action passes on to the normal game's onBackPressed after a
 * click sound.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

/**
 * action 0 requires a FreeGameActivity host (gives the free game up as lost, as the timer does at
 * 0), any other value a LogoGuessingNormalActivity (its back button).
 */
public final class CancelClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public CancelClickListener(app.base.BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                FreeGameActivity activity = (FreeGameActivity) host;
                activity.playSound(1);
                // These are static fields, set on the classes rather than on an instance, and they
                // are in place before finish returns control to the previous screen.
                LogoGuessingNormalActivity.isLoseResult = true;
                LogoGuessingExpertActivity.freeGameLost = true;
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            default: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                // Going through onBackPressed makes this button follow the same path as the system
                // back key.
                activity.onBackPressed();
                break;
            }
        }
    }
}
