/*
 * Drives both free-game countdowns on a java.util.Timer: mode 1 counts down the preview and mode 2
 * the game itself. At zero it stops the timer and then either chains into mode 2 or records a loss
 * and closes the activity.
 */
package app.listeners;

import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs on the Timer thread once per tick, counting activity.secondsLeft down and passing view
 * updates through runOnUiThread.
 */
public class GameTimerTask extends TimerTask {

    public final FreeGameActivity activity;
    public final int mode;

    public GameTimerTask(FreeGameActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        int timeLeft = this.activity.secondsLeft;
        // A value of 1 becomes 0 and is still displayed; the stop happens on the next tick, when 0
        // is read.
        if (timeLeft > 0) {
            this.activity.secondsLeft = timeLeft - 1;
            this.activity.runOnUiThread(new TimerTickRunnable(this, mode));
        } else {
            // Cancelling from inside run lets this run finish but stops further ticks; clearing
            // the field makes the null check skip a second cancel.
            if (this.activity.timer != null) {
                this.activity.timer.cancel();
                this.activity.timer = null;
            }
            // Mode 1 is the preview countdown; it is followed by the 600-second game timer (mode 2)
            if (mode == 1) {
                // The new timer first fires after one second, so 600 first shows as 9:59 (599 / 60
                // = 9, 599 % 60 = 59).
                this.activity.secondsLeft = 600;
                (this.activity.timer = new Timer()).schedule(
                        new GameTimerTask(this.activity, 2),
                        1000L, 1000L
                );
            } else {
                LogoGuessingNormalActivity.isLoseResult = true;
                LogoGuessingExpertActivity.freeGameLost = true;
                this.activity.finish();
                this.activity.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                );
            }
        }
    }
}
