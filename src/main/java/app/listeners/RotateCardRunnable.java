package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

public final class RotateCardRunnable implements Runnable {

    public final LogoGuessingNormalActivity activity;
    public final int angle;

    public RotateCardRunnable(LogoGuessingNormalActivity activity, int angle) {
        this.activity = activity;
        this.angle = angle;
    }

    @Override
    public final void run() {
        // The image jumps to -angle and turns back to 0 in 200 ms, e.g. from -90 to 0.
        activity.logoImage.setRotationY(-angle);
        activity.logoImage.animate().rotationY(activity.logoImage.getRotationY() + angle).setDuration(200L).start();
    }
}
