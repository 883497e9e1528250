/*
 * Swaps the expert screen's running peek animation for the animation_hamster_4 frames and starts
 * them, then schedules a one-shot ElapsedTickTask 15 seconds later on a new Timer.
 */
package app.listeners;

import android.graphics.drawable.AnimationDrawable;

import com.quiz.thousand_logos.R;

import java.util.Timer;

public final class HamsterAnimRunnable implements Runnable {

    public final DelayedAnimationTask owner;

    public HamsterAnimRunnable(DelayedAnimationTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DelayedAnimationTask task = this.owner;
        task.activity.peekAnimation.stop();
        task.activity.animImage.setImageResource(R.drawable.animation_hamster_4);
        // The drawable is re-read after setImageResource so peekAnimation refers to the new
        // frames, not the stopped ones.
        task.activity.peekAnimation = (AnimationDrawable) task.activity.animImage.getDrawable();
        task.activity.peekAnimation.start();

        new Timer().schedule(new ElapsedTickTask(task), 15000L);
    }
}
