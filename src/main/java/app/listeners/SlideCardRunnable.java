package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LevelActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import app.data.LevelData;

/**
 * direction 1 walks the logos backwards, any other value forwards; distance offsets nameLogoView
 * to the left, and it animates back to startX in 200 ms.
 */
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
        LogoGuessingNormalActivity theInstance = this.activity;
        int initialX = this.startX;
        int delTime = this.distance;
        int flag = this.direction;
        theInstance.nameLogoView.setX(initialX - delTime);
        if (flag == 1) {
            theInstance.prepareSwipe();
            // The current logo is never retried. With 5 logos and current 2, backwards tries 1, 0,
            // 4, 3 and forwards tries 3, 4, 0, 1.
            int index = theInstance.currentLogoIndex - 1;
            // Search backwards, wrapping around; leave the level when no logo is left
            search:
            while (true) {
                if (index >= 0) {
                    if (theInstance.selectLogo(index)) {
                        break;
                    }
                    index--;
                } else {
                    for (int j = LevelData.getLevelLogoResources(theInstance.currentLevel).length - 1; j > theInstance.currentLogoIndex; j--) {
                        if (theInstance.selectLogo(j)) break search;
                    }
                    // No selectable logo is left, so the level screen opens instead.
                    theInstance.openLevelActivity(LevelActivity.class, true);
                    break;
                }
            }
        } else {
            theInstance.prepareSwipe();
            int k = theInstance.currentLogoIndex + 1;
            // Search forwards, wrapping around; leave the level when no logo is left
            search:
            while (true) {
                if (k < LevelData.getLevelLogoResources(theInstance.currentLevel).length) {
                    if (theInstance.selectLogo(k)) {
                        break;
                    }
                    k++;
                } else {
                    for (int n = 0; n < theInstance.currentLogoIndex; n++) {
                        if (theInstance.selectLogo(n)) break search;
                    }
                    theInstance.openLevelActivity(LevelActivity.class, true);
                    break;
                }
            }
        }
        theInstance.nameLogoView.animate().translationX(initialX).setDuration(200L).start();
    }
}
