package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;

import app.dialogs.DialogCallbacks;

/**
 * Holds the level activity for dialog callbacks. It declares no methods of its own.
 */
public final class LevelCallbackHolder implements DialogCallbacks.LevelCallback {

    public final LevelActivity activity;

    public LevelCallbackHolder(LevelActivity activity) {
        this.activity = activity;
    }
}
