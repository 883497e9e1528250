/*
 * Updates the free-game screen for one timer tick. In mode 1 it shows the preview seconds; once
 * they reach zero it swaps the whole logo for the puzzle tiles and makes all but the last tile
 * visible. In mode 2 it writes the game time as minutes and seconds.
 */
package app.listeners;

import android.view.View;

/**
 * Posted to the UI thread by GameTimerTask; it reads secondsLeft when it runs, not when it was
 * posted.
 */
public final class TimerTickRunnable implements Runnable {

    public final GameTimerTask task;
    public final int mode;

    public TimerTickRunnable(GameTimerTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (this.mode == 1) {
            if (task.activity.secondsLeft <= 0) {
                task.activity.timeLeftText.setVisibility(View.GONE);
                task.activity.timeLeftView.setVisibility(View.VISIBLE);
                task.activity.logoImageView.setVisibility(View.GONE);
                task.activity.logoFragmentsView.setVisibility(View.VISIBLE);
                // Stopping at length - 1 leaves the last cell invisible, and FreeGameTouchListener
                // treats an invisible cell as the gap.
                for (int i = 0; i < task.activity.logoViews.length - 1; i++) {
                    task.activity.logoViews[i].setVisibility(View.VISIBLE);
                }
            } else {
                task.activity.timeLeftText.setText(task.activity.secondsLeft + "");
            }
        } else if (task.activity.secondsLeft % 60 < 10) {
            // Seconds below 10 get a leading zero: 125 becomes 2:05, and 600 gives 10:00.
            task.activity.timeLeftForGameText.setText(
                    (task.activity.secondsLeft / 60)
                            + ":0"
                            + (task.activity.secondsLeft % 60)
            );
        } else {
            task.activity.timeLeftForGameText.setText(
                    (task.activity.secondsLeft / 60)
                            + ":"
                            + (task.activity.secondsLeft % 60)
            );
        }
    }
}
