/*
 * Timer task for the expert screen; Timer runs it on a background thread, so it only posts
 * HamsterHideRunnable to the UI thread, where views may be changed.
 */
package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

import java.util.TimerTask;

public class HamsterHideTask extends TimerTask {

    public final LogoGuessingExpertActivity activity;

    public HamsterHideTask(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new HamsterHideRunnable(this));
    }
}
