/*
 * Click handler whose kind picks the action. Kind 0 plays a sound, stops the hint and mark in the
 * expert game and opens LevelActivity. Any other kind starts the noads purchase in the store.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

import app.base.BaseActivity;

public final class ExpertActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target is stored as a BaseActivity but cast in onClick, so kind 0 needs a
     * LogoGuessingExpertActivity and any other kind a StoreActivity, or a ClassCastException
     * follows.
     */
    public ExpertActionClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LogoGuessingExpertActivity activity = (LogoGuessingExpertActivity) target;
                activity.playSound(1);
                activity.stopHintAndMark();
                activity.openActivityWithLevel(LevelActivity.class, true);
                break;
            default:
                StoreActivity storeActivity = (StoreActivity) target;
                storeActivity.playEffect(1);
                storeActivity.billingManager.launchBillingFlow("noads");
                break;
        }
    }
}
