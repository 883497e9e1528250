/*
 * Runs on the UI thread, posted by HamsterHideTask: hides the peeked-out hamster image and then
 * stops the expert screen's animations.
 */
package app.listeners;

import android.view.View;

public final class HamsterHideRunnable implements Runnable {

    public final HamsterHideTask task;

    public HamsterHideRunnable(HamsterHideTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.activity.peekedOutImage.setVisibility(View.GONE);
        this.task.activity.stopAnimations();
    }
}
