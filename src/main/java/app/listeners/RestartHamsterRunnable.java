/*
 * Swaps the activity's hamster image to a fresh animation_hamster_5 animation and starts it, then
 * schedules the next step half a second later.
 */
package app.listeners;

import android.graphics.drawable.AnimationDrawable;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.R;

import java.util.Timer;

public final class RestartHamsterRunnable implements Runnable {
    public final LogoGuessingExpertActivity activity;

    public RestartHamsterRunnable(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.animImage.setRotationY(0.0f);
        // The old animation is stopped before the image changes, because peekAnimation is then
        // pointed at the new drawable and the old one can no longer be reached.
        activity.peekAnimation.stop();
        activity.animImage.setImageResource(R.drawable.animation_hamster_5);
        // This cast requires animation_hamster_5 to be an animation-list drawable.
        activity.peekAnimation = (AnimationDrawable) activity.animImage.getDrawable();
        activity.peekAnimation.start();
        // Each run creates a new Timer thread; after 500 ms it fires DelayedAnimationTask, which
        // posts HamsterAnimRunnable.
        new Timer().schedule(new DelayedAnimationTask(activity), 500L);
    }
}
