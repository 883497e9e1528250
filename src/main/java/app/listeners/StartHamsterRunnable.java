/*
 * Runs on the UI thread to start peekAnimation and then show animImage.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

public final class StartHamsterRunnable implements Runnable {
    public final LogoGuessingExpertActivity activity;

    public StartHamsterRunnable(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // peekAnimation must already be assigned and non-null.
        activity.peekAnimation.start();
        activity.animImage.setVisibility(View.VISIBLE);
    }
}
