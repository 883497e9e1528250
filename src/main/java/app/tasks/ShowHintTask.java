package app.tasks;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

import app.listeners.HintCheckTask;

/**
 * The hamster has reached its slot: that slot's letter is revealed for free.
 */
public final class ShowHintTask implements Runnable {

    public final HintCheckTask task;
    public final String text;
    public final int mode;

    public ShowHintTask(HintCheckTask task, String text, int mode) {
        this.task = task;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final void run() {
        LogoGuessingExpertActivity activity = task.activity;
        // Marked filled before pickLetter, which reads selectedSlot, as in RandomRevealListener.
        activity.slotFilled[activity.selectedSlot] = true;
        activity.pickLetter(activity.getHintLetter(activity.selectedSlot));
    }
}
