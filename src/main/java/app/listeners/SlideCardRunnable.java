/*
 * Moves the normal screen to the next logo that can be selected after a swipe. It places the name
 * view at startX - distance, lets prepareSwipe reset the screen, then offers each index to
 * selectLogo in turn. Direction 1 searches backwards and any other direction searches forwards,
 * wrapping around the level's logo array and skipping the current index. If selectLogo accepts
 * none, the level activity is opened; in every case the name view then animates its translation
 * back to startX.
 */
package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import app.data.LevelData;

public final class SlideCardRunnable implements Runnable {

    public final LogoGuessingNormalActivity activity;
    public final int startX;
    public final int distance;
    public final int direction;

    public SlideCardRunnable(
            LogoGuessingNormalActivity activity,
            int startX,
            int distance,
            int direction
    ) {
        this.activity = activity;
        this.startX = startX;
        this.distance = distance;
        this.direction = direction;
    }

    @Override
    public final void run() {
        // With startX 100 and distance 2000 the view is placed at x = -1900.
        activity.nameLogoView.setX(startX - distance);
        if (direction == 1) {
            activity.prepareSwipe();
            // From index 3 in a 10-logo level the order is 2, 1, 0, then 9 down to 4; index 3
            // itself is never tried again.
            int index = activity.currentLogoIndex - 1;
            // Search backwards, wrapping around; leave the level when no logo is left
            search:
            while (true) {
                if (index >= 0) {
                    if (activity.selectLogo(index)) {
                        break;
                    }
                    index--;
                } else {
                    for (int j = LevelData.getLevelLogoResources(activity.currentLevel).length - 1; j > activity.currentLogoIndex; j--) {
                        if (activity.selectLogo(j)) break search;
                    }
                    // Reached only after every other index has been refused; true is passed to
                    // openLevelActivity.
                    activity.openLevelActivity(LevelActivity.class, true);
                    break;
                }
            }
        } else {
            activity.prepareSwipe();
            // From index 3 in a 10-logo level the order is 4 to 9, then 0 to 2.
            int k = activity.currentLogoIndex + 1;
            // Search forwards, wrapping around; leave the level when no logo is left
            search:
            while (true) {
                if (k < LevelData.getLevelLogoResources(activity.currentLevel).length) {
                    if (activity.selectLogo(k)) {
                        break;
                    }
                    k++;
                } else {
                    for (int n = 0; n < activity.currentLogoIndex; n++) {
                        if (activity.selectLogo(n)) break search;
                    }
                    activity.openLevelActivity(LevelActivity.class, true);
                    break;
                }
            }
        }
        activity.nameLogoView.animate().translationX(startX).setDuration(200L).start();
    }
}
