/*
 * Handles two clicks chosen by the action code. Action 0 opens the store from the expert screen
 * through openActivity with false. Any other code closes the last-HP overlay and its background on
 * the normal screen. Both play sound 1 before acting, and the host must be the activity class its
 * branch casts to.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

public final class ExpertLevelClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public ExpertLevelClickListener(app.base.BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                LogoGuessingExpertActivity activity = (LogoGuessingExpertActivity) host;
                activity.playSound(1);
                activity.openActivity(StoreActivity.class, false);
                break;
            }
            default: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                activity.backgroundView.setVisibility(View.GONE);
                activity.lastHpView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
