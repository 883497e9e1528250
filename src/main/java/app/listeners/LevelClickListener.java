/*
 * Opens a level from the level list; the index given at construction is both the lock-array slot
 * checked and the level passed to openLevel.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;

public final class LevelClickListener implements View.OnClickListener {

    public final SelectLevelActivity activity;
    public final int index;

    public LevelClickListener(SelectLevelActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        activity.playSound(1);
        // A locked level only plays the click sound.
        if (!activity.levelLocked[index]) {
            activity.openLevel(LevelActivity.class, index);
        }
    }
}
