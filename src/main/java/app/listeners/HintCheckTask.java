package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import app.tasks.ShowHintTask;

import java.util.Timer;
import java.util.TimerTask;

/**
 * TimerTask that checks whether the hamster has reached its target position,
 * and then reveals the hint text on the main thread.
 */
public class HintCheckTask extends TimerTask {

    /**
     * Polled from the Timer thread, reading the view's Y position.
     */
    public final LogoGuessingExpertActivity activity;
    public final String text;
    public final Timer timer;

    public HintCheckTask(LogoGuessingExpertActivity activity, String text, Timer timer) {
        this.activity = activity;
        this.text = text;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Within 10 dp of targetY, the hint is posted once to the UI thread and the timer is
        // cancelled, so no later tick repeats it.
        if (Math.abs(activity.targetY - activity.animImage.getY()) < activity.dpToPx(10)) {
            activity.runOnUiThread(new ShowHintTask(this, text, 1));
            timer.cancel();
        }
    }
}
