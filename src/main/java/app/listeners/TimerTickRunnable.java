package app.listeners;

import android.view.View;

/**
 * Posted to the UI thread by GameTimerTask; it reads levelIndex when it runs, not when it was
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
        GameTimerTask theInstance = this.task;
        if (this.mode == 1) {
            // Preview over: swap to the fragment grid and show every cell but the last, which is
            // left as it was.
            if (theInstance.activity.levelIndex <= 0) {
                theInstance.activity.timeLeftText.setVisibility(View.GONE);
                theInstance.activity.timeLeftView.setVisibility(View.VISIBLE);
                theInstance.activity.logoImageView.setVisibility(View.GONE);
                theInstance.activity.logoFragmentsView.setVisibility(View.VISIBLE);
                for (int i = 0; i < theInstance.activity.logoViews.length - 1; i++) {
                    theInstance.activity.logoViews[i].setVisibility(View.VISIBLE);
                }
            } else {
                theInstance.activity.timeLeftText.setText(theInstance.activity.levelIndex + "");
            }
        } else if (theInstance.activity.levelIndex % 60 < 10) {
            theInstance.activity.timeLeftForGameText.setText(
                    (theInstance.activity.levelIndex / 60)
                            + ":0"
                            + (theInstance.activity.levelIndex % 60)
            );
        } else {
            theInstance.activity.timeLeftForGameText.setText(
                    (theInstance.activity.levelIndex / 60)
                            + ":"
                            + (theInstance.activity.levelIndex % 60)
            );
        }
    }
}
