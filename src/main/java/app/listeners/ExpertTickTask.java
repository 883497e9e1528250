/*
 * Timer task that follows two owner links back to the activity and runs a HideProgressRunnable on
 * its UI thread.
 */
package app.listeners;

import java.util.TimerTask;

public class ExpertTickTask extends TimerTask {

    public final ElapsedTickTask owner;

    public ExpertTickTask(ElapsedTickTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.runOnUiThread(new HideProgressRunnable(this));
    }
}
