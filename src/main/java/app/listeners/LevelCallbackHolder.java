package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

import app.dialogs.DialogCallbacks;

/**
 * Opens the game for a logo of the level that is not done yet: expert in game mode 2, else normal.
 */
public final class LevelCallbackHolder implements DialogCallbacks.LevelCallback {

    public final LevelActivity activity;

    public LevelCallbackHolder(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogoClick(int position) {
        if (!activity.doneLogos.get(position)) {
            activity.openLogoActivity(activity.gameMode == 2
                    ? LogoGuessingExpertActivity.class : LogoGuessingNormalActivity.class, position);
        }
    }
}
