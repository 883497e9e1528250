/*
 * Timer task for the normal guessing screen; Timer runs it on a background thread, so it only
 * posts HideAndRefreshRunnable to the UI thread.
 */
package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

import java.util.TimerTask;

public class NormalHamsterTask extends TimerTask {

    public final LogoGuessingNormalActivity activity;

    public NormalHamsterTask(LogoGuessingNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new HideAndRefreshRunnable(this));
    }
}
