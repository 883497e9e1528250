package listeners;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

import app.data.LevelData;

/**
 * End of the expert game's slide: direction 1 walks the logos backwards, any other value forwards,
 * wrapping around; the level screen opens when no unsolved logo is left. The name panel then
 * slides back from the other side.
 */
public final class SlideScreenEndListener implements Runnable {

    public final LogoGuessingExpertActivity activity;
    public final int startX;
    public final int shiftX;
    public final int direction;

    public SlideScreenEndListener(LogoGuessingExpertActivity activity, int startX, int shiftX, int direction) {
        this.activity = activity;
        this.startX = startX;
        this.shiftX = shiftX;
        this.direction = direction;
    }

    @Override
    public final void run() {
        int count = LevelData.getLevelLogoResources(activity.currentLevel).length;
        int current = activity.currentLogo;
        activity.nameLogoView.setX(startX - shiftX);
        boolean switched = false;
        // The current logo is never retried: backwards from 2 of 5 tries 1, 0, 4, 3.
        for (int step = 1; step < count && !switched; step++) {
            int logo = direction == 1 ? (current - step + count) % count : (current + step) % count;
            switched = activity.switchToLogo(logo);
        }
        if (!switched) {
            activity.openActivityWithLevel(LevelActivity.class, true);
        }
        activity.nameLogoView.animate().translationX(startX).setDuration(200L).start();
    }
}
