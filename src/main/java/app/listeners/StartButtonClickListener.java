/*
 * Handles three start or close clicks chosen by action code. Action 0 offers a double reward on
 * the expert screen by showing its loaded rewarded ad. Action 1 starts the free game from the
 * normal screen. Any other code closes the present overlay on the level selector. The ad and
 * free-game branches both check NetworkUtil.isOnline first and show the no-connection view when
 * offline.
 */
package app.listeners;

import android.view.View;

import app.util.NetworkUtil;

import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;

public final class StartButtonClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public StartButtonClickListener(app.base.BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                LogoGuessingExpertActivity activity = (LogoGuessingExpertActivity) host;
                activity.playSound(1);
                if (NetworkUtil.isOnline(activity.getApplicationContext())) {
                    activity.backgroundView.setVisibility(View.GONE);
                    activity.logoDoneView.setVisibility(View.GONE);
                    // Set before the ad check, so it stays true even when no ad is loaded and the
                    // no-connection view is shown instead.
                    activity.logoSeenBefore = true;
                    if (activity.rewardAd != null) {
                        activity.rewardAd.show(activity, new DoubleRewardAdCallback(activity));
                    } else {
                        // A missing ad is reported with the same view as being offline.
                        activity.noConnectionView.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.noConnectionView.setVisibility(View.VISIBLE);
                    activity.logoDoneView.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                // The free-game panel closes before the network check, so when offline the user
                // sees only the no-connection view.
                activity.freeGameView.setVisibility(View.GONE);
                if (NetworkUtil.isOnline(activity.getApplicationContext())) {
                    activity.openActivity(FreeGameActivity.class, false);
                    activity.backgroundView.setVisibility(View.GONE);
                } else {
                    activity.noConnectionView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                SelectLevelActivity activity = (SelectLevelActivity) host;
                activity.playSound(1);
                activity.backgroundView.setVisibility(View.GONE);
                activity.presentView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
