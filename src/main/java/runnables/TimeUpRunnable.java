package runnables;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

/**
 * The normal game's hint countdown has run out: shows the category.
 */
public final class TimeUpRunnable implements Runnable {

    public final LogoGuessingNormalActivity activity;
    public final int mode;

    public TimeUpRunnable(LogoGuessingNormalActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        activity.showHint(1);
    }
}
