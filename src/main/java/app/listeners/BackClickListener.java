/*
 * Handles two back-style clicks chosen by action. Action 0 closes the free game with a fade. Any
 * other value closes the normal game's no-connection panel and swipes to the next logo. The host
 * is cast per action, so it must be the activity that action expects.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

/**
 * action 0 requires a FreeGameActivity host (leaves the free game), any other value a
 * LogoGuessingNormalActivity (closes the no-connection panel and moves on to the next logo).
 */
public final class BackClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public BackClickListener(app.base.BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                FreeGameActivity activity = (FreeGameActivity) host;
                activity.playSound(1);
                activity.finish();
                // Called after finish so that closing uses a cross-fade.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            default: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                // Hides both the backdrop and the panel PlayClickListener showed while offline,
                // before the swipe.
                activity.backgroundView.setVisibility(View.GONE);
                activity.noConnectionView.setVisibility(View.GONE);
                // swipeLogo gets initialX, -90, -2000 and 2, the same pattern of arguments the
                // expert game's slideScreen receives.
                activity.swipeLogo(activity.initialX, -90, -2000, 2);
                break;
            }
        }
    }
}
