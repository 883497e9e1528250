package tasks;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

/**
 * One tick of the normal game's hint countdown: shows the seconds left.
 */
public final class HintTickRunnable implements Runnable {

    public final LogoGuessingNormalActivity activity;
    public final int mode;

    public HintTickRunnable(LogoGuessingNormalActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        activity.showHint(2);
    }
}
