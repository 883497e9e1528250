/*
 * Timer task that fires on the Timer's background thread and posts a HamsterAnimRunnable to the
 * activity's UI thread, where views can be changed.
 */
package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

import java.util.TimerTask;

public class DelayedAnimationTask extends TimerTask {

    public final LogoGuessingExpertActivity activity;

    public DelayedAnimationTask(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new HamsterAnimRunnable(this));
    }
}
