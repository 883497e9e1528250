package app.listeners;

import java.util.Timer;

/**
 * A step of the expert game's offline hamster: after its stay it is hidden by ExpertTickTask,
 * 500 ms later.
 */
public final class ScheduleHamsterHideRunnable implements Runnable {

    public final ElapsedTickTask owner;
    public final int mode;

    public ScheduleHamsterHideRunnable(ElapsedTickTask owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        new Timer().schedule(new ExpertTickTask(owner), 500L);
    }
}
