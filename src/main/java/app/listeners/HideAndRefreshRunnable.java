/*
 * Hides the peeked-out image and stops the activity's animations, reaching that activity through
 * the owning NormalHamsterTask.
 */
package app.listeners;

import android.view.View;

public final class HideAndRefreshRunnable implements Runnable {

    public final NormalHamsterTask owner;

    public HideAndRefreshRunnable(NormalHamsterTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.peekedOutImage.setVisibility(View.GONE);
        owner.activity.stopAnimations();
    }
}
