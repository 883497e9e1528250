/*
 * Timer task that reaches the activity through its DelayedAnimationTask owner and runs a
 * ScheduleHamsterHideRunnable with argument 1 on the UI thread.
 */
package app.listeners;

import java.util.TimerTask;

public class ElapsedTickTask extends TimerTask {
    public final DelayedAnimationTask owner;

    public ElapsedTickTask(DelayedAnimationTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new ScheduleHamsterHideRunnable(this, 1));
    }
}
