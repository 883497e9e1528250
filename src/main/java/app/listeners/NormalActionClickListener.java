/*
 * Click handler whose kind picks the purchase. Kind 0 plays a sound and starts the 10hp purchase
 * in the normal game. Any other kind starts the coins20 purchase in the store.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

import app.base.BaseActivity;

public final class NormalActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target is cast in onClick, so kind 0 needs a LogoGuessingNormalActivity and any other
     * kind a StoreActivity.
     */
    public NormalActionClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) target;
                activity.playSound(1);
                activity.billingManager.launchBillingFlow("10hp");
                break;
            default:
                StoreActivity storeActivity = (StoreActivity) target;
                storeActivity.playEffect(1);
                storeActivity.billingManager.launchBillingFlow("coins20");
                break;
        }
    }
}
