package listeners;

import android.view.View;

/**
 * The dimmed background behind a panel: it takes the tap so nothing under it is clicked.
 */
public final class BackgroundClickListener implements View.OnClickListener {

    public static final BackgroundClickListener INSTANCE = new BackgroundClickListener();

    @Override
    public final void onClick(View v) {
    }
}
