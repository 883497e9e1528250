package app.callbacks;

import com.quiz.thousand_logos.MainActivity;

import java.util.TimerTask;

/**
 * Runs every second on the Timer thread: counts a second of use and redraws the money on the UI
 * thread.
 */
public class UpdateTimerTask extends TimerTask {

    public final MainActivity activity;

    public UpdateTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playerRepo.countTimeInApp();
        activity.runOnUiThread(activity::updateMoneyText);
    }
}
