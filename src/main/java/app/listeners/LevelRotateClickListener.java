/*
 * Handles a click chosen by action code for one of three activities. Action 0 slides the expert
 * screen with angle 90, distance 2000 and direction 1. Action 1 hides the normal screen's
 * background and done overlays and swipes its logo the other way with -90, -2000 and direction 2.
 * Any other code opens level 22 from the selector. Each branch plays sound 1 first, and the host
 * must match the cast of its branch.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;

public final class LevelRotateClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public LevelRotateClickListener(app.base.BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                LogoGuessingExpertActivity activity = (LogoGuessingExpertActivity) host;
                activity.playSound(1);
                activity.slideScreen(activity.slideBaseX, 90, 2000, 1);
                break;
            }
            case 1: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                activity.backgroundView.setVisibility(View.GONE);
                activity.logoDoneView.setVisibility(View.GONE);
                activity.swipeLogo(activity.initialX, -90, -2000, 2);
                break;
            }
            default: {
                SelectLevelActivity activity = (SelectLevelActivity) host;
                activity.playSound(1);
                // A locked level 22 ignores the click after the sound has played.
                if (!activity.levelLocked[22]) activity.openLevel(LevelActivity.class, 22);
                break;
            }
        }
    }
}
