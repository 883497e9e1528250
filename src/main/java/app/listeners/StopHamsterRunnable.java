package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

public final class StopHamsterRunnable implements Runnable {
    public final LogoGuessingExpertActivity activity;

    public StopHamsterRunnable(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LogoGuessingExpertActivity activity = this.activity;
        // Stops the frames before hiding the view. 8 is View.GONE, so the view also gives up its
        // layout space.
        activity.peekAnimation.stop();
        activity.animImage.setVisibility(8);
    }
}
