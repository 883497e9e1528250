package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

import java.util.TimerTask;

/**
 * Fires once after the Timer's delay, then hands the view work to HamsterAnimRunnable on the UI
 * thread.
 */
public class DelayedAnimationTask extends TimerTask {

    public final LogoGuessingExpertActivity owner;

    public DelayedAnimationTask(LogoGuessingExpertActivity activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        owner.runOnUiThread(new HamsterAnimRunnable(this));
    }
}
