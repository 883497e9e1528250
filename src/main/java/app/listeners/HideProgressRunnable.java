package app.listeners;

import android.view.View;

public final class HideProgressRunnable implements Runnable {
    public final ExpertTickTask owner;

    public HideProgressRunnable(ExpertTickTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Follows the owner links back to the activity.
        this.owner.owner.owner.activity.animImage.setVisibility(View.GONE);
    }
}
