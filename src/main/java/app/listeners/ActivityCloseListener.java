/*
 * Dismisses the current panel or screen, with the action chosen by the mode fixed at construction.
 * Mode 0 hides the expert screen's background and no-connection panel and slides on. Mode 1 hides
 * the normal screen's background and done panel and swipes to the next logo. Any other value
 * closes the level list. The host must be of the class its mode casts to, or onClick throws
 * ClassCastException.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;
import app.base.BaseActivity;

public final class ActivityCloseListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public ActivityCloseListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LogoGuessingExpertActivity expertActivity = (LogoGuessingExpertActivity) host;
                expertActivity.playSound(1);
                expertActivity.backgroundView.setVisibility(View.GONE);
                expertActivity.noConnectionView.setVisibility(View.GONE);
                expertActivity.slideScreen(expertActivity.slideBaseX, -90, -2000, 2);
                break;
            case 1:
                LogoGuessingNormalActivity normalActivity = (LogoGuessingNormalActivity) host;
                normalActivity.playSound(1);
                normalActivity.backgroundView.setVisibility(View.GONE);
                normalActivity.logoDoneView.setVisibility(View.GONE);
                normalActivity.swipeLogo(normalActivity.initialX, -90, -2000, 2);
                break;
            default:
                SelectLevelActivity selectLevelActivity = (SelectLevelActivity) host;
                selectLevelActivity.playSound(1);
                selectLevelActivity.finish();
                // Replaces the default exit transition with the platform fade animations; it is
                // called right after finish, which is the point where Android applies a pending
                // transition.
                selectLevelActivity.overridePendingTransition(
                        android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
