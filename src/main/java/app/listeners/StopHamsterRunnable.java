package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

public final class StopHamsterRunnable implements Runnable {
    public final LogoGuessingExpertActivity activity;

    public StopHamsterRunnable(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Stops the frames before hiding the view. As GONE, the view also gives up its layout space.
        activity.peekAnimation.stop();
        activity.animImage.setVisibility(View.GONE);
    }
}
