/*
 * Ticks the expert screen's hint countdown: while it is above zero it is decremented and showHint
 * gets 2; at zero stopHintAndMark runs first and showHint gets 1.
 */
package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity.CountdownTask;

public final class CountdownRunnable implements Runnable {

    public final CountdownTask owner;

    public CountdownRunnable(CountdownTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CountdownTask task = this.owner;
        int hintMode;

        if (task.activity.hintCountdown > 0) {
            task.activity.hintCountdown--;
            hintMode = 2;
        } else {
            task.activity.stopHintAndMark();
            hintMode = 1;
        }

        task.activity.showHint(hintMode);
    }
}
