package app.listeners;

public final class HideProgressRunnable implements Runnable {
    public final ExpertTickTask owner;

    public HideProgressRunnable(ExpertTickTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Follows four owner links back to the activity. 8 is View.GONE.
        this.owner.owner.owner.owner.animImage.setVisibility(8);
    }
}
