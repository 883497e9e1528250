/*
 * Click handler whose kind picks the action. Kind 0 plays a sound and shows the reset view in the
 * normal game. Any other kind closes the store with a fade.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

import app.base.BaseActivity;

public final class StoreActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target is cast in onClick, so kind 0 needs a LogoGuessingNormalActivity and any other
     * kind a StoreActivity.
     */
    public StoreActionClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) target;
                activity.playSound(1);
                activity.resetGameView.setVisibility(View.VISIBLE);
                break;
            default:
                StoreActivity storeActivity = (StoreActivity) target;
                storeActivity.playEffect(1);
                storeActivity.finish();
                // Called right after finish so the fade replaces the default closing transition.
                storeActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
