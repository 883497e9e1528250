package listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

/**
 * End of the expert game's slide for the keyboard: it comes back from the other side.
 */
public final class SlideEndListener implements Runnable {

    public final LogoGuessingExpertActivity activity;
    public final int startX;
    public final int shiftX;

    public SlideEndListener(LogoGuessingExpertActivity activity, int startX, int shiftX) {
        this.activity = activity;
        this.startX = startX;
        this.shiftX = shiftX;
    }

    @Override
    public final void run() {
        activity.keyboardView.setX(startX - shiftX);
        activity.keyboardView.animate().translationX(startX).setDuration(200L).start();
    }
}
