package app.listeners;

import android.view.View;

import app.util.NetworkUtil;

import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;

/**
 * action 0 requires LogoGuessingExpertActivity, 1 LogoGuessingNormalActivity, any other value
 * SelectLevelActivity; a mismatched host throws ClassCastException.
 */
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
                LogoGuessingExpertActivity theInstance = (LogoGuessingExpertActivity) host;
                theInstance.playSound(1);
                if (NetworkUtil.isOnline(theInstance.getApplicationContext())) {
                    theInstance.backgroundView.setVisibility(View.GONE);
                    theInstance.logoDoneView.setVisibility(View.GONE);
                    // Set once the check passes, whether or not rewardAd is available.
                    theInstance.logoSeenBefore = true;
                    if (theInstance.rewardAd != null) {
                        theInstance.rewardAd.show(theInstance, new DoubleRewardAdCallback(theInstance));
                    } else {
                        // With no ad loaded the same noConnectionView appears as when the check
                        // fails, while backgroundView and logoDoneView stay hidden.
                        theInstance.noConnectionView.setVisibility(View.VISIBLE);
                    }
                } else {
                    theInstance.noConnectionView.setVisibility(View.VISIBLE);
                    theInstance.logoDoneView.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                LogoGuessingNormalActivity theInstance = (LogoGuessingNormalActivity) host;
                theInstance.playSound(1);
                // freeGameView is hidden whichever way the check goes; backgroundView is hidden
                // only when FreeGameActivity is opened.
                theInstance.freeGameView.setVisibility(View.GONE);
                if (NetworkUtil.isOnline(theInstance.getApplicationContext())) {
                    theInstance.openActivity(FreeGameActivity.class, false);
                    theInstance.backgroundView.setVisibility(View.GONE);
                } else {
                    theInstance.noConnectionView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                SelectLevelActivity theInstance = (SelectLevelActivity) host;
                theInstance.playSound(1);
                theInstance.backgroundView.setVisibility(View.GONE);
                theInstance.presentView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
